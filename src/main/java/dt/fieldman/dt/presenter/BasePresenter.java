/*
 * Shared base for presenters that holds the view and API service per instance. The component that
 * gives access to context, session and connectivity is kept in a static field that each
 * construction overwrites. Subclasses build request bodies from getDefaultParameter and guard
 * network calls with isDeviceOnline. In callbacks they check isValidContext, then isValidResponse,
 * before using the data. onDestroy clears the view so that later callbacks can tell it is gone,
 * while the other lifecycle hooks are empty for subclasses to override.
 */
package dt.fieldman.dt.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;

import dt.commons.enums.MobileApplication;
import dt.commons.enums.MobileOSType;
import dt.commons.utils.GenUtils;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.AssetTypes;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.AssetType;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.utils.UserSession;
import dt.fieldman.dt.utils.Utils;
import dt.fieldman.dt.view.IBaseView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

public class BasePresenter<GV extends IBaseView> {
  /**
   * Static, so all presenters use the component passed to the most recently constructed one.
   */
  static AppComponent appComponent;
  GV mView;
  AppApiService appApiService;

  public BasePresenter(GV view, AppApiService apiService, AppComponent component) {
    this.mView = view;
    this.appApiService = apiService;
    appComponent = component;
  }

  /**
   * After this, methods that use mView without a null check (onError, onDeviceOffLine,
   * onUnsuccessful, isValidResponse) may run only once isValidContext has returned true.
   */
  public void onDestroy() {
    this.mView = null;
  }

  public void onCreate() {
  }

  public void onStart() {

  }

  public void onStop() {

  }

  public void onPause() {

  }

  public void onResume() {

  }

  public void onViewCreated() {

  }

  UserSession getUserSession() {
    return appComponent.getUserSession();
  }

  public User getLoggedInUser() {
    return appComponent.getUserSession().getLoggedInUser();
  }

  public void setLoggedInUser(User loggedInUser) {
    appComponent.getUserSession().setLoggedInUser(loggedInUser);
  }

  public boolean getIsLoggedIn() {
    return appComponent.getUserSession().isLoggedIn();
  }

  public void setIsLoggedIn(boolean isLoggedIn) {
    appComponent.getUserSession().setIsLoggedIn(isLoggedIn);
  }

  /**
   * Returns true without touching the view when online; when offline it shows the check-internet
   * message only if a view and context still exist, then returns false.
   */
  public boolean isDeviceOnline() {
    if (appComponent.isOnline()) return true;
    if (mView != null && appComponent.getContext() != null) {
      mView.showMessage(appComponent.getContext().getString(R.string.message_check_internet));
    }
    return false;
  }

  public int getLanguageUno() {
    return appComponent.getContext().getResources().getInteger(R.integer.language_uno);
  }

  public boolean isAttachmentsRequired() {
    return appComponent.getContext().getResources().getBoolean(R.bool.isAttachmentsRequired);
  }

  public boolean isSealsTagsRequired() {
    return appComponent.getContext().getResources().getBoolean(R.bool.isSealsTagRequired);
  }

  public String getHashKey() {
    return appComponent.getContext().getResources().getString(R.string.hash_key);
  }

  public Context getContext() {
    return appComponent.getContext();
  }

  public RequestBody getRequestBody(JsonObject paramsObject) { return Utils.getRequestBody(paramsObject); }

  public void onError() {
    mView.hideProgressDialog();
    mView.showMessage(getContext().getString(R.string.message_error_occurred));
  }

  public void onDeviceOffLine() {
    mView.showMessage(getContext().getString(R.string.message_check_internet));
  }

  public void onUnsuccessful() {
    mView.showMessage(getContext().getString(R.string.message_failed_operation));
  }

  public User getUser() {
    return appComponent.getUserSession().getLoggedInUser();
  }

  public boolean isValidContext() {
    return mView != null && getContext() != null;
  }

  /**
   * A null response counts as valid. A 401 sends the view to its invalid-session handler without
   * calling onError; any other non-2xx code or a missing body goes through onError, which hides
   * the progress dialog and shows the generic message.
   */
  public boolean isValidResponse(Response<?> response) {
    if (response != null) {
      if (response.code() == 401) {
        mView.onInvalidSession();
        return false;
      } else if (!response.isSuccessful() || response.body() == null) {
        onError();
        return false;
      }
    }
    return true;
  }

  /**
   * User and company numbers are added only when a user is stored and the session is flagged as
   * logged in; the OS, language, app and device version fields are always present.
   */
  public JsonObject getDefaultParameter() {
    JsonObject paramsObject = new JsonObject();
    if (getLoggedInUser() != null && getUserSession().isLoggedIn()) {
      paramsObject.addProperty("UserUno", getUserSession().getLoggedInUser().UserUno);
      paramsObject.addProperty("CompanyUno", getUserSession().getLoggedInUser().CompanyUno);
    }
    paramsObject.addProperty("MobileOSTypeUno", MobileOSType.Android.getValue());
    paramsObject.addProperty("LanguageUno", getLanguageUno());
    paramsObject.addProperty("MobileApplicationUno", MobileApplication.FieldMan.getValue());
    paramsObject.addProperty("DeviceVersionNumber", GenUtils.getDeviceVersionNumber(appComponent.getContext()));
    return paramsObject;
  }

  /**
   * Does nothing unless Fabric is initialised and a user is logged in; the identifier is the user
   * number with a fixed label in front.
   */
  public void setCrashlyticsUserInfo() {
    if(Fabric.isInitialized()) {
      if(getLoggedInUser() != null) {
        Crashlytics.setUserIdentifier("User" + " " + "Uno:" + " " + getLoggedInUser().UserUno);
      }
    }
  }

  public List<AssetType> getAssetsTypes() {
    List<AssetType> assetTypes = new ArrayList<>();
    assetTypes.add(new AssetType(AssetTypes.CableTie.getValue(), "Cable Tie"));
    assetTypes.add(new AssetType(AssetTypes.SecuritySeal.getValue(), "Security Seal"));
    return assetTypes;
  }

  /**
   * Any value other than the cable tie number, including unknown ones, maps to the security seal
   * name.
   */
  public String getAssetNameForAssetUno(int AssetTypeUno) {
    if(AssetTypeUno == AssetTypes.CableTie.getValue()) return "Cable Tie";
    return "Security Seal";
  }
}
