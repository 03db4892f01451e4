/*
 * Fills the package-private mPresenter field of an AddSealsTagsToVehicleAmnityFragment. The
 * constructor and create wrap a Provider, and each injectMembers call takes one presenter from it
 * and passes it to the static injectMPresenter, which assigns the field.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.AddSealsTagsToVehicleAmnityPresenter;

import javax.inject.Provider;

public final class AddSealsTagsToVehicleAmnityFragment_MembersInjector implements MembersInjector<AddSealsTagsToVehicleAmnityFragment> {
  private final Provider<AddSealsTagsToVehicleAmnityPresenter> mPresenterProvider;

  public AddSealsTagsToVehicleAmnityFragment_MembersInjector(Provider<AddSealsTagsToVehicleAmnityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSealsTagsToVehicleAmnityFragment> create(
      Provider<AddSealsTagsToVehicleAmnityPresenter> mPresenterProvider) {
    return new AddSealsTagsToVehicleAmnityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddSealsTagsToVehicleAmnityFragment instance) {
    // The provider is asked on every injection, so its binding decides whether instances are
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddSealsTagsToVehicleAmnityFragment instance,
      AddSealsTagsToVehicleAmnityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
