/*
 * Launch screen that secures the app permissions and then hands control to the presenter's login
 * check. BaseActivity.onCreate calls initViewsAndListeners after injection, so the check runs at
 * once when the permissions are already held, or after the permission callback otherwise. The
 * presenter then leaves for login or home through moveToLoginActivity or moveToMainActivity.
 */
package dt.fieldman.dt.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.presenter.SplashPresenter;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.dt.view.ISplashView;

import javax.inject.Inject;

/**
 * Launcher: asks for the app permissions, then logs in again with the saved details.
 */
public class SplashActivity extends BaseActivity implements ISplashView {

    @Inject
    SplashPresenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initViewsAndListeners() {
        if (RuntimePermissionUtils.checkPermissionsGranted(this, Constants.APP_PERMISSIONS)) {
            mPresenter.validateLogin();
        } else {
            RuntimePermissionUtils.requestPermissions(this, Constants.APP_PERMISSIONS, Constants.PERMISSIONS_REQUEST_FOR_LOGIN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super passes the results on to any attached fragments through BaseActivity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not inspected, so validateLogin runs for this request code whether the
        // user granted or denied.
        if (requestCode == Constants.PERMISSIONS_REQUEST_FOR_LOGIN) {
            mPresenter.validateLogin();
        }
    }

    @Override
    protected void injectActivity(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void moveToLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish() removes the splash, so Back from the next screen does not return to it.
        finish();
    }

    @Override
    public void moveToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortMessage(message, this);
    }

    @Override
    public void showProgressDialog() {
        showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideWaitDialog();
    }
}
