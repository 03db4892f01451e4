/*
 * Sets the maintenance fragment's presenter field from a Provider. injectMembers calls get() once
 * per call and passes the result to injectMPresenter, which writes the package-visible mPresenter
 * field directly. Whether a call yields a shared presenter or a new one depends on how the
 * provider is scoped.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DOTMaintenancePresenter;

import javax.inject.Provider;

public final class DOTMaintenanceFragment_MembersInjector implements MembersInjector<DOTMaintenanceFragment> {
  private final Provider<DOTMaintenancePresenter> mPresenterProvider;

  public DOTMaintenanceFragment_MembersInjector(Provider<DOTMaintenancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DOTMaintenanceFragment> create(
      Provider<DOTMaintenancePresenter> mPresenterProvider) {
    return new DOTMaintenanceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DOTMaintenanceFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DOTMaintenanceFragment instance,
      DOTMaintenancePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
