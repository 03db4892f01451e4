/*
 * Fills MaintenanceFragment's presenter field. injectMembers takes one presenter from the provider
 * given at construction and assigns it straight to the package-private field. The constructor and
 * create build the same injector.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.MaintenancePresenter;

import javax.inject.Provider;

public final class MaintenanceFragment_MembersInjector implements MembersInjector<MaintenanceFragment> {
  private final Provider<MaintenancePresenter> mPresenterProvider;

  public MaintenanceFragment_MembersInjector(Provider<MaintenancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaintenanceFragment> create(
      Provider<MaintenancePresenter> mPresenterProvider) {
    return new MaintenanceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaintenanceFragment instance) {
    // get() is called for each injection, so whether fragments share a presenter depends on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MaintenanceFragment instance, MaintenancePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
