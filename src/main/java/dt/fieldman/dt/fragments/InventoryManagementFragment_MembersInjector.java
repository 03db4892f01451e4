/*
 * Dagger members injector for InventoryManagementFragment: it keeps a provider of
 * InventoryManagementPresenter and, when injectMembers runs, writes a presenter into the
 * fragment's package-visible mPresenter field.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.InventoryManagementPresenter;

import javax.inject.Provider;

public final class InventoryManagementFragment_MembersInjector implements MembersInjector<InventoryManagementFragment> {
  private final Provider<InventoryManagementPresenter> mPresenterProvider;

  public InventoryManagementFragment_MembersInjector(Provider<InventoryManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryManagementFragment> create(
      Provider<InventoryManagementPresenter> mPresenterProvider) {
    return new InventoryManagementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryManagementFragment instance) {
    // Calls get() on every injection, so whether two fragments share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InventoryManagementFragment instance,
      InventoryManagementPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
