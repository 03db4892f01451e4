/*
 * Dagger members injector for VehicleStatusFragment. injectMembers takes a VehicleStatusPresenter
 * from the held provider and assigns it to the fragment's mPresenter field, which getPresenter
 * later returns. The static injectMPresenter performs only the assignment, for callers that
 * already hold a presenter.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.VehicleStatusPresenter;

import javax.inject.Provider;

public final class VehicleStatusFragment_MembersInjector implements MembersInjector<VehicleStatusFragment> {
  private final Provider<VehicleStatusPresenter> mPresenterProvider;

  public VehicleStatusFragment_MembersInjector(Provider<VehicleStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleStatusFragment> create(
      Provider<VehicleStatusPresenter> mPresenterProvider) {
    return new VehicleStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleStatusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VehicleStatusFragment instance,
      VehicleStatusPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
