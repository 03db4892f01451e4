/*
 * Presenter for an IFailedTest view whose only change to BasePresenter is onError, which shows the
 * app's generic error-occurred string through the view's showMessage.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IFailedTest;

public class FailedTestPresenter extends BasePresenter<IFailedTest> {


    public FailedTestPresenter(IFailedTest view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }


    @Override
    public void onError() {
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

}
