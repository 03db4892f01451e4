/*
 * Drives the main screen: it checks the logged-in user's app version on each resume, builds the
 * navigation drawer items, logs the user out and forwards GPS prompts. While resumed it polls
 * location into the user session. An out-of-date version either posts an InstallUpdate event with
 * the server URL, or downloads the package into the cache folder and posts the saved file. A
 * session flag stops a second download from starting until a failure or onDestroy clears it.
 */
package dt.fieldman.dt.presenter;

import android.app.Activity;
import android.location.Location;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import dt.commons.interfaces.LocationInterface;
import dt.commons.utils.GenUtils;
import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.model.NavigationMenuItem;
import dt.fieldman.dt.view.IMainView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends BasePresenter<IMainView> implements LocationInterface {

    //region Constructor

    private boolean isUpdateDownloadedForTheSession = false;
    private LocationPoller locationPoller;

    public MainPresenter(IMainView view, AppApiService appApiService, AppComponent appComponent, LocationPoller locationPoller) {
        super(view, appApiService, appComponent);
        this.locationPoller = locationPoller;
    }

    //endregion

    //region LifeCycle Methods

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The version check needs a logged-in user for VersionCode, IsAppStoreURL and UpdateURL;
        // without one, only polling starts.
        if (getLoggedInUser() != null) {
            checkForUpdate(getLoggedInUser().VersionCode, getLoggedInUser().IsAppStoreURL, getLoggedInUser().UpdateURL);
        }
        locationPoller.startPolling(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        locationPoller.stopPolling();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        locationPoller.stopPolling();
        // Resetting the flag lets a later resume of this presenter start a download again.
        isUpdateDownloadedForTheSession = false;
        super.onDestroy();
    }

    //endregion

    //region Update Methods

    private void checkForUpdate(int versionInTheServer, boolean isRedirectURL, String downloadURL) {
        try {
            int currentVersionCode = GenUtils.getDeviceVersionCode(appComponent.getContext());

            // If App is Up To Date, do nothing
            if (currentVersionCode == versionInTheServer) {
                return;
            } else if (currentVersionCode < versionInTheServer)
            // If App is not up to date, download the new apk or open the play store depend on settings
            {
                // With device 12 and server 14, a redirect setting or an empty URL posts
                // InstallUpdate carrying the URL and flag for a subscriber to act on; only a
                // non-redirect, non-empty URL is downloaded here.
                if (isRedirectURL || downloadURL.isEmpty()) {
                    EventBus.getDefault().post(new MessageEvent(MessageType.InstallUpdate,
                            downloadURL, isRedirectURL));
                } else {
                    downloadUpdate(downloadURL);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from reading the device version, is only printed, so a
            // failed check changes nothing on screen.
            e.printStackTrace();
        }
    }

    private void downloadUpdate(final String downloadURL) {
        // The flag is set before the request is enqueued, so later resumes skip the download while
        // one is in flight or after one has finished. Only onFailure, an exception while saving,
        // or onDestroy clear it.
        if (isUpdateDownloadedForTheSession) {
            return;
        }

        isUpdateDownloadedForTheSession = true;
        appApiService.downloadUpdate(downloadURL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // the app's own cache folder, which other apps can't write to before the install
                    File destinationFolder = new File(appComponent.getContext().getCacheDir() + File.separator + appComponent.getContext().getString(R.string.app_name));
                    if (!destinationFolder.exists()) {
                        destinationFolder.mkdirs();
                    }
                    // URLUtil.guessFileName derives the file name from the URL, and an existing
                    // file of that name is overwritten because FileOutputStream truncates it.
                    File destinationFile = new File(destinationFolder, URLUtil.guessFileName(downloadURL, null, ".apk"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(destinationFile)) {
                        fileOutputStream.write(response.body().bytes());
                    }

                    // The event carries the saved File with the redirect flag false, whereas
                    // checkForUpdate posts the URL string.
                    EventBus.getDefault().post(new MessageEvent(MessageType.InstallUpdate, destinationFile, false));

                } catch (Exception e) {
                    e.printStackTrace();
                    isUpdateDownloadedForTheSession = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                isUpdateDownloadedForTheSession = false;
            }
        });
    }

    //endregion

    //region LocationInterface Implemented Method

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is stored in the user session as its last location; this presenter keeps no
        // copy.
        getUserSession().setLastLocation(location);
    }

    //endregion

    //region Presenter Methods

    public void populateDrawerMenu() {
        // Items are added in list order with ids 1, 2, 3, 4, 5, 7, 8, 9 and then 6 for logout, so
        // an item's id is not its position. Id 8 is added only when BuildConfig.FLAVOR does not
        // contain the ProductFlavor.AboodabiDOT value, which leaves eight items instead of nine.
        List<NavigationMenuItem> menuList = new ArrayList<>();
        menuList.add(new NavigationMenuItem(1, getContext().getString(R.string.menu_home), R.drawable.menu_home));
        menuList.add(new NavigationMenuItem(2, getContext().getString(R.string.menu_start_installation), R.drawable.menu_start_installation));


        menuList.add(new NavigationMenuItem(3, getContext().getString(R.string.menu_vehicle_status), R.drawable.menu_assign));


        menuList.add(new NavigationMenuItem(4, getContext().getString(R.string.menu_un_installation), R.drawable.menu_un_install));


        menuList.add(new NavigationMenuItem(5, getContext().getString(R.string.menu_updat_odometer), R.drawable.odometer));


        menuList.add(new NavigationMenuItem(7, getContext().getString(R.string.menu_maintenance), R.drawable.menu_maintanance));

        if (!BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            menuList.add(new NavigationMenuItem(8, getContext().getString(R.string.menu_qr_status), R.drawable.ic_menu_qr_code));
        }

        menuList.add(new NavigationMenuItem(9, getContext().getString(R.string.menu_device_status), R.drawable.ic_menu_qr_code));

        menuList.add(new NavigationMenuItem(6, getContext().getString(R.string.menu_logout), R.drawable.menu_logout));

        mView.populateDrawerMenu(menuList);
    }

    public void logoutUser() {
        getUserSession().DestroySession();
        mView.logout();
    }

    public void promptToEnableGPS(Activity activity) {
        // Does nothing when no poller was passed to the constructor.
        if (locationPoller != null)
            locationPoller.promptToEnableGPS(activity);
    }
    //endregion
}
