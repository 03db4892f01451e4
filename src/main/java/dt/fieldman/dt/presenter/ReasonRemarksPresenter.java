/*
 * Presenter for the delayed reason view that makes no server calls of its own; pause and resume do
 * nothing, and all other behaviour comes from BasePresenter.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IDelayedReasonView;

public class ReasonRemarksPresenter extends BasePresenter<IDelayedReasonView> {

    public ReasonRemarksPresenter(final IDelayedReasonView view, final AppApiService appApiService,
                                  final AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
