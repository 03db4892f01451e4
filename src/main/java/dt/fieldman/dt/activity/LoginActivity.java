/*
 * Login screen that passes the typed user name and password to the injected presenter and shows
 * what it reports back. BaseActivity.onCreate calls injectActivity before getPresenter() and
 * before initViewsAndListeners, so mPresenter and the bound views are ready when used. The
 * presenter then drives the screen through the ILoginView callbacks below: field errors, a toast,
 * the wait dialog, or the move to MainActivity.
 */
package dt.fieldman.dt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.ToastUtils;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.presenter.LoginPresenter;
import dt.fieldman.dt.utils.AppSecret;
import dt.fieldman.dt.utils.Utils;
import dt.fieldman.dt.view.ILoginView;

import javax.inject.Inject;

/**
 * Login with user name and password.
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * Set in injectActivity; package-private so the members injector in this package can write it.
     */
    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.edtUserName)
    TypeFacedEditText edtUserName;

    @BindView(R.id.edtPassword)
    TypeFacedEditText edtPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initViewsAndListeners() {
        AppSecret.setUpWith(imgLogo, this);
    }

    @Override
    protected void injectActivity(AppComponent appComponent) {
        // Builds a new activity component on top of the app-wide one, so app-scoped objects are
        // shared across screens.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.btnLogin)
    public void onClick(View view) {
        // Both texts go over exactly as typed, untrimmed; the presenter checks them and answers
        // through onUsernameError or onPasswordError.
        mPresenter.onLogin(edtUserName.getText().toString(), edtPassword.getText().toString());
    }

    //region ILoginView

    @Override
    public void onUsernameError() {
        edtUserName.setError(getString(R.string.message_empty_user_name));
        Utils.shakeEditText(edtUserName, this);
    }

    @Override
    public void onPasswordError() {
        edtPassword.setError(getString(R.string.message_empty_password));
        Utils.shakeEditText(edtPassword, this);
    }

    @Override
    public void gotoHomeActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() drops the login screen, so Back from home does not return to it.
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

    //endregion
}
