/*
 * Keeps the screen's view so that subclass provider methods can cast it and use it.
 */
package dt.fieldman.dt.di.common;

import dt.fieldman.dt.view.IBaseView;

public abstract class BaseModule {

    protected IBaseView mIView;

    public BaseModule(IBaseView mIView) {
        this.mIView = mIView;
    }
}
