/*
 * Sets the dashboard fragment's presenter field from a Provider. injectMembers calls get() on each
 * call and passes the result to injectMPresenter, which writes the package-visible mPresenter
 * field directly. Whether this yields a shared or a new presenter depends on the provider's scope.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.InventoryDashboardPresenter;

import javax.inject.Provider;

public final class InventoryDashboardFragment_MembersInjector implements MembersInjector<InventoryDashboardFragment> {
  private final Provider<InventoryDashboardPresenter> mPresenterProvider;

  public InventoryDashboardFragment_MembersInjector(Provider<InventoryDashboardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryDashboardFragment> create(
      Provider<InventoryDashboardPresenter> mPresenterProvider) {
    return new InventoryDashboardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryDashboardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryDashboardFragment instance,
      InventoryDashboardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
