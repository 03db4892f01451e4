/*
 * Checks the user name and password stored in the session again when the app starts, then routes
 * to the main or login screen. validateLogin reads the stored credentials and passes them to
 * onLogin. onLogin clears the session's user and current process, posts the credentials with time
 * zone details to the server, and hands a 2xx body to validateResponse. An empty credential,
 * non-2xx status, transport failure, null body, false Status or exception each end on the login
 * screen. Only a user with Status true is saved and opens the main screen, and when the device is
 * offline nothing happens.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.enums.MobileApplication;
import dt.commons.utils.TimeUtils;
import dt.commons.utils.Validate;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.view.ISplashView;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Validates the saved login details at startup.
 */
public class SplashPresenter extends BasePresenter<ISplashView> {

    public SplashPresenter(final ISplashView view, final AppApiService appApiService,
                           final AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    /**
     * Validates the given user name and password with the server.
     */
    private void onLogin(final String userName, final String password) {
        // Offline, the method returns without navigating, so the splash view stays as it is.
        if (!isDeviceOnline()) {
            return;
        }
        if (Validate.isEmpty(userName)) {
            mView.moveToLoginActivity();
            return;
        }
        if (Validate.isEmpty(password)) {
            mView.moveToLoginActivity();
            return;
        }

        final JsonObject jsonObject = getDefaultParameter();

        // The offset is taken for the current instant, so a daylight saving shift in effect now is
        // included. For example, a zone at UTC+5:30 gives 19,800,000 ms, which is sent as 19800
        // seconds.
        final DateTime dateTime = new DateTime();
        final String timeZoneId = TimeZone.getDefault().getID();
        final DateTimeZone timeZone = DateTimeZone.forID(timeZoneId);
        final long timeZoneOffset = timeZone.getOffset(dateTime.getMillis());
        final long timeZoneOffsetSeconds = TimeUnit.MILLISECONDS.toSeconds(timeZoneOffset);

        jsonObject.addProperty("UserName", userName);
        jsonObject.addProperty("UserPassword", password);
        jsonObject.addProperty("LoggedInDriverTimeZoneOffSetValue", TimeUtils.getTimeZoneOffset());
        jsonObject.addProperty("MobileApplicationUno", MobileApplication.FieldMan.getValue());
        jsonObject.addProperty("MobilePushRegistrationId", "");
        jsonObject.addProperty("DriverLoggedInTimeZoneOffSetValue", timeZoneOffsetSeconds);

        mView.showProgressDialog();
        // The session's user and current process are cleared before the call, so a failed check
        // leaves the session with no logged-in user.
        getUserSession().setLoggedInUser(null);
        getUserSession().clearCurrentProcess();

        appApiService.GetValidateUser(getRequestBody(jsonObject)).
                enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                        if (!isValidContext()) {
                            return;
                        }
                        mView.hideProgressDialog();

                        if (response.isSuccessful()) {
                            // The stored credentials are passed on so that a successful check can
                            // write them back to the session.
                            validateResponse(response.body(), userName, password);
                        } else {
                            mView.moveToLoginActivity();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                        if (!isValidContext()) {
                            return;
                        }
                        mView.hideProgressDialog();
                        mView.moveToLoginActivity();
                    }
                });
    }

    /**
     * To validate the response and moves to main or login activity.
     *
     * @param user User Response
     */
    private void validateResponse(final User user, final String userName, final String password) {
        try {
            if (user == null) {
                mView.moveToLoginActivity();
                return;
            }
            // The session, the presenter's logged-in user, the logged-in flag and
            // setCrashlyticsUserInfo are all set before navigation, so the main screen starts with
            // them in place.
            if (user.Status) {
                getUserSession().setLoggedInUser(user);
                getUserSession().setUserName(userName);
                getUserSession().setPassword(password);
                setLoggedInUser(user);
                setIsLoggedIn(true);
                setCrashlyticsUserInfo();
                mView.moveToMainActivity();
            } else {
                mView.moveToLoginActivity();
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
            mView.moveToLoginActivity();
        }
    }

    /**
     * Route to main activity, if already logged in.
     */
    public void validateLogin() {
        onLogin(getUserSession().getUserName(), getUserSession().getPassword());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
