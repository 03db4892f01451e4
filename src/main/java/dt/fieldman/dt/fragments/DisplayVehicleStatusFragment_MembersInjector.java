/*
 * Supplies the DisplayVehicleStatusFragment with its presenter: injectMembers takes one presenter
 * from the provider per call and passes it to the static injectMPresenter, which only writes the
 * fragment's mPresenter field. Create is a factory that wraps a provider in a new injector.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DisplayVehicleStatusPresenter;

import javax.inject.Provider;

public final class DisplayVehicleStatusFragment_MembersInjector implements MembersInjector<DisplayVehicleStatusFragment> {
  private final Provider<DisplayVehicleStatusPresenter> mPresenterProvider;

  public DisplayVehicleStatusFragment_MembersInjector(
      Provider<DisplayVehicleStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayVehicleStatusFragment> create(
      Provider<DisplayVehicleStatusPresenter> mPresenterProvider) {
    return new DisplayVehicleStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayVehicleStatusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DisplayVehicleStatusFragment instance,
      DisplayVehicleStatusPresenter mPresenter) {
    // The field is written directly, so the fragment's mPresenter must stay non-private and
    // visible from this package.
    instance.mPresenter = mPresenter;
  }
}
