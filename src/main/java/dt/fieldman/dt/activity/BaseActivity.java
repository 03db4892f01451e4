package dt.fieldman.dt.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import dt.fieldman.dt.App;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.presenter.BasePresenter;
import dt.fieldman.dt.utils.UserSession;
import dt.fieldman.dt.utils.Utils;
import dt.fieldman.dt.view.IBaseView;

/**
 * Base of all activities: injects, binds the layout and forwards the life cycle to the presenter.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private ProgressDialog mWaitDialog;

    //region Abstract Methods

    protected abstract int getLayout();

    protected abstract BasePresenter<?> getPresenter();

    protected abstract void initViewsAndListeners();

    protected abstract void injectActivity(AppComponent appComponent);

    //endregion

    //region LifeCycle Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because getPresenter returns an injected field, which is null
        // until this call.
        injectActivity(getAppComponent());
        setContentView(getLayout());
        // Binding needs the layout set just above; initViewsAndListeners runs last, once both the
        // views and the presenter are ready.
        ButterKnife.bind(this);
        getPresenter().onCreate();
        initViewsAndListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    protected void onPause() {
        // Teardown reaches the presenter before super, the reverse of setup, where super runs
        // first.
        getPresenter().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    /** Hands the permission results on to the fragments, which request them through the activity. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment gets every result, whatever the request code, so each fragment has to
        // check the code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //endregion

    //region Common Methods

    AppComponent getAppComponent() {
        return App.from(this).getComponent();
    }

    UserSession getUserSession() {
        return getAppComponent().getUserSession();
    }

    protected String getClassTag() {
        return getClass().getSimpleName();
    }

    /** Sets the toolbar as the action bar with the given title and a home button. */
    protected void setupToolBar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar has just installed the
        // toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setSpannableTitle(this, getSupportActionBar(), null, title);
    }

    /** Shows the modal wait dialog. */
    public void showWaitDialog() {
        // The dialog is created once and reused. It cannot be cancelled, so only hideWaitDialog
        // closes it.
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setMessage(getString(R.string.message_please_wait));
            mWaitDialog.setCancelable(false);
        }
        mWaitDialog.show();
    }

    /** Hides the wait dialog. */
    public void hideWaitDialog() {
        // This does nothing when the dialog was never created or is already hidden.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /** Ends the session and goes back to the login screen. */
    @Override
    public void onInvalidSession() {
        // The session is destroyed before leaving. The flags clear the task, so back cannot return
        // to a screen of the ended session.
        getUserSession().DestroySession();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    //endregion
}
