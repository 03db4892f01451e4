/*
 * Base for dialogs that have their own presenter. onCreate fetches the app component, lets the
 * subclass inject, then calls the presenter's onCreate, all before any view exists; onCreateView
 * inflates and binds the layout, and onViewCreated runs the subclass setup on the bound views.
 * Only onCreate, onResume, onPause and onDestroy are forwarded to the presenter.
 */
package dt.fieldman.dt.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import dt.fieldman.dt.App;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.presenter.BasePresenter;
import dt.fieldman.dt.utils.UserSession;
import dt.fieldman.dt.view.IBaseView;

/**
 * Base of the injected dialogs: injects, binds the layout and forwards the life cycle to the presenter.
 */
public abstract class BaseDialogFragment extends DialogFragment implements IBaseView {

    /**
     * Kept from onCreate so getUserSession works later; it is null until onCreate has run.
     */
    private AppComponent appComponent;

    //region Abstract Methods

    public abstract int getFragmentLayout();

    protected abstract BasePresenter<?> getPresenter();

    protected abstract void initViewsAndListeners();

    protected abstract void injectFragment(AppComponent appComponent);

    //endregion

    //region LifeCycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = App.from(requireContext()).getComponent();
        // Injection comes first so getPresenter() on the next line can return an injected
        // presenter.
        injectFragment(appComponent);
        getPresenter().onCreate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, the container only supplies layout params; the dialog attaches the view
        // itself.
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so the bound fields are already set.
        initViewsAndListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        getPresenter().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    //endregion

    //region Common Methods

    protected UserSession getUserSession() {
        return appComponent.getUserSession();
    }

    protected String getClassTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onInvalidSession() {
        // The host must be a BaseActivity or the cast fails; when the dialog is detached, nothing
        // happens.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onInvalidSession();
        }
    }

    //endregion
}
