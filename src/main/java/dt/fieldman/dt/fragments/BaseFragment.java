/*
 * Gives screen fragments a fixed life-cycle order. onCreate gets the app's Dagger component, lets
 * the subclass inject itself, then starts the presenter. onCreateView inflates the subclass layout
 * and binds its views with ButterKnife, and onViewCreated runs the subclass setup. Resume, pause
 * and destroy are passed on to the presenter. The stored component also gives access to the user
 * session and a default server choice.
 */
package dt.fieldman.dt.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import dt.commons.utils.Validate;
import dt.fieldman.dt.App;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.presenter.BasePresenter;
import dt.fieldman.dt.utils.UserSession;
import dt.fieldman.dt.view.IBaseView;

/**
 * Base of all screen fragments: injects, binds the layout and forwards the life cycle to the presenter.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Set in onCreate; getUserSession fails with a null pointer if called before then.
     */
    private AppComponent appComponent;

    //region Abstract Methods

    protected abstract int getLayout();

    /**
     * Must return a non-null presenter once injectFragment has run, since every life-cycle method
     * calls it.
     */
    protected abstract BasePresenter<?> getPresenter();

    protected abstract void initViewsAndListeners();

    protected abstract void injectFragment(AppComponent appComponent);

    //endregion

    //region LifeCycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = App.from(requireContext()).getComponent();
        // Injection must come before getPresenter, because the presenter field is filled by this
        // call.
        injectFragment(appComponent);
        getPresenter().onCreate();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Views are bound here, so subclass view fields are set only from onViewCreated onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so initViewsAndListeners can use the bound views.
        initViewsAndListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        // The presenter pauses and stops before the framework's own pause or destroy steps run.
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

    /** Selects the user's DOT server when none is selected; false if the user has none. */
    protected boolean getDOTServers() {
        // An existing selection is kept as it is.
        if (getUserSession().getSelectedServer() != null) {
            return true;
        }
        User user = getUserSession().getLoggedInUser();
        // A missing user or an empty server list selects nothing and returns false.
        if (user == null || Validate.isEmpty(user.ApplicationMainPageDetails)) {
            return false;
        }
        // With several servers, the first one in the list is chosen.
        getUserSession().setSelectedServer(user.ApplicationMainPageDetails.get(0));
        return true;
    }

    @Override
    public void onInvalidSession() {
        // Passed to the host activity, which must be a BaseActivity; does nothing when detached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onInvalidSession();
        }
    }

    //endregion
}
