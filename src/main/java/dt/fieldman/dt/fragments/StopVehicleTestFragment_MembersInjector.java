/*
 * Supplies the fragment's mPresenter field: injectMembers asks the provider for a presenter on
 * each call and writes it directly into the package-visible field through injectMPresenter, which
 * can also be used on its own with a ready-made instance.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.StopVehicleTestPresenter;

import javax.inject.Provider;

public final class StopVehicleTestFragment_MembersInjector implements MembersInjector<StopVehicleTestFragment> {
  private final Provider<StopVehicleTestPresenter> mPresenterProvider;

  public StopVehicleTestFragment_MembersInjector(
      Provider<StopVehicleTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StopVehicleTestFragment> create(
      Provider<StopVehicleTestPresenter> mPresenterProvider) {
    return new StopVehicleTestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StopVehicleTestFragment instance) {
    // A fresh provider lookup happens on every injection; whether it returns a shared instance
    // depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StopVehicleTestFragment instance,
      StopVehicleTestPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
