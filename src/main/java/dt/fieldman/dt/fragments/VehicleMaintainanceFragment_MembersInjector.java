/*
 * Dagger members injector for VehicleMaintainanceFragment. It holds a provider of
 * VehicleMaintananceHistoryPresenter, and on injectMembers it asks that provider for a presenter
 * and writes it straight into the fragment's mPresenter field. The static injectMPresenter does
 * the field write alone, so a caller that already holds a presenter can use it without a provider.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.VehicleMaintananceHistoryPresenter;

import javax.inject.Provider;

public final class VehicleMaintainanceFragment_MembersInjector implements MembersInjector<VehicleMaintainanceFragment> {
  private final Provider<VehicleMaintananceHistoryPresenter> mPresenterProvider;

  public VehicleMaintainanceFragment_MembersInjector(
      Provider<VehicleMaintananceHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleMaintainanceFragment> create(
      Provider<VehicleMaintananceHistoryPresenter> mPresenterProvider) {
    return new VehicleMaintainanceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleMaintainanceFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VehicleMaintainanceFragment instance,
      VehicleMaintananceHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
