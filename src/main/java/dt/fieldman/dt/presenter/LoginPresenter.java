/*
 * Validates the login form and signs the user in against the server, keeping the latest location
 * fix while the screen is active. onResume starts location polling and clears any existing
 * session, and onPause stops polling. onLogin checks connectivity and the two fields, then sends
 * the credentials with the device's time-zone offsets to GetValidateUser. validateResponse stores
 * the returned user in the session before sending the view to the home screen.
 */
package dt.fieldman.dt.presenter;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.interfaces.LocationInterface;
import dt.commons.utils.Hashing;
import dt.commons.utils.LocationPoller;
import dt.commons.utils.TimeUtils;
import dt.commons.utils.Validate;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.view.ILoginView;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<ILoginView> implements LocationInterface {

    /**
     * Last location delivered by the poller through onLocationChanged; null until the first fix
     * arrives.
     */
    Location mLocation;
    LocationPoller locationPoller;

    //region Constructor

    public LoginPresenter(ILoginView view, AppApiService appApiService, AppComponent appComponent, LocationPoller locationPoller) {
        super(view, appApiService, appComponent);
        this.locationPoller = locationPoller;
    }

    //endregion

    //region LifeCycle Methods

    @Override
    public void onResume() {
        locationPoller.startPolling(this);

        // Each resume destroys the current user session before any login is attempted.
        getUserSession().DestroySession();
    }

    @Override
    public void onPause() {
        locationPoller.stopPolling();
    }

    //endregion

    //region LocationInterface Implemented Method

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
    }

    //endregion

    //region Presenter Methods

    public void onLogin(String userName, String password) {
        if (!isDeviceOnline()) {
            return;
        }

        // The empty checks run after the online check and stop at the first empty field, so only
        // one of onUsernameError or onPasswordError fires per attempt.
        if (Validate.isEmpty(userName)) {
            mView.onUsernameError();
            return;
        }
        if (Validate.isEmpty(password)) {
            mView.onPasswordError();
            return;
        }

        JsonObject jsonObject = getDefaultParameter();

        // Get the offset from GMT in milliseconds
        DateTime lDate = new DateTime();
        // Offset of the default time zone at the current instant, so any daylight saving now in
        // effect is included; for a zone at UTC+4 this is 14,400,000 ms, sent as 14400 in
        // DriverLoggedInTimeZoneOffSetValue.
        long offsetFromUtc = DateTimeZone.forID(TimeZone.getDefault().getID())
                .getOffset(lDate.getMillis());
        long offsetSeconds = TimeUnit.MILLISECONDS.toSeconds(offsetFromUtc);

        jsonObject.addProperty("UserName", userName);
        // The request carries the password encrypted with a key derived from getHashKey, and
        // validateResponse stores this same encrypted form in the session.
        jsonObject.addProperty("UserPassword", Hashing.Encrypt(Hashing.GetHashKey(getHashKey()), password));
        jsonObject.addProperty("LoggedInDriverTimeZoneOffSetValue", TimeUtils.getTimeZoneOffset());
        jsonObject.addProperty("MobilePushRegistrationId", "");
        jsonObject.addProperty("DriverLoggedInTimeZoneOffSetValue", offsetSeconds);

        mView.showProgressDialog();

        appApiService
                .GetValidateUser(getRequestBody(jsonObject))
                .enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                        mView.hideProgressDialog();
                        // A successful HTTP status still needs validateResponse to check the body.
                        // A non-success status shows the generic error, and a network failure
                        // shows the literal "Login Failed!".
                        if (response.isSuccessful()) {
                            validateResponse(response.body(), userName, password);
                        } else {
                            onLoginError();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                        mView.hideProgressDialog();
                        mView.showMessage("Login Failed!");
                    }
                });
    }

    //endregion

    //region Private Methods

    private void validateResponse(User user, String userName, String password) {
        // A null user gives the generic error, and a user whose Status is false shows the server's
        // Message. Any exception while storing the session is caught and also reported as the
        // generic error.
        try {
            if (user == null) {
                onLoginError();
                return;
            } else if (!user.Status) {
                mView.showMessage(user.Message);
                return;
            }

            // Session fields are set before setIsLoggedIn and gotoHomeActivity, so they are
            // already in place when the view moves to the home screen.
            getUserSession().setLoggedInUser(user);
            getUserSession().setUserName(userName);
            getUserSession().setPassword(Hashing.Encrypt(Hashing.GetHashKey(getHashKey()), password));

            setLoggedInUser(user);
            setIsLoggedIn(true);
            setCrashlyticsUserInfo();
            mView.gotoHomeActivity();
        } catch (Exception e) {
            e.printStackTrace();
            onLoginError();
        }
    }

    private void onLoginError() {
        mView.showMessage(appComponent.getContext().getString(R.string.message_error_occurred));
    }


    //endregion

}
