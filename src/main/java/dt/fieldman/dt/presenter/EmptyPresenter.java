/*
 * Presenter for an IEmptyView that adds nothing to BasePresenter except empty onResume and onPause
 * overrides, so those lifecycle calls do nothing here.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IEmptyView;

public class EmptyPresenter extends BasePresenter<IEmptyView> {

    public EmptyPresenter(IEmptyView view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

}
