/*
 * Supplies VehicleImageActivity's presenter from a Provider: injectMembers calls get() and hands
 * the result to the static injectVehicleImagePresenter, which assigns the activity field directly
 * and so needs it visible within the package.
 */
package dt.fieldman.dt.activity;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.VehicleImagePresenter;

import javax.inject.Provider;

public final class VehicleImageActivity_MembersInjector implements MembersInjector<VehicleImageActivity> {
  private final Provider<VehicleImagePresenter> vehicleImagePresenterProvider;

  public VehicleImageActivity_MembersInjector(
      Provider<VehicleImagePresenter> vehicleImagePresenterProvider) {
    this.vehicleImagePresenterProvider = vehicleImagePresenterProvider;
  }

  public static MembersInjector<VehicleImageActivity> create(
      Provider<VehicleImagePresenter> vehicleImagePresenterProvider) {
    return new VehicleImageActivity_MembersInjector(vehicleImagePresenterProvider);
  }

  @Override
  public void injectMembers(VehicleImageActivity instance) {
    // A new get() runs on each call; whether it returns the same presenter depends on the
    // provider.
    injectVehicleImagePresenter(instance, vehicleImagePresenterProvider.get());
  }

  public static void injectVehicleImagePresenter(VehicleImageActivity instance,
      VehicleImagePresenter vehicleImagePresenter) {
    instance.vehicleImagePresenter = vehicleImagePresenter;
  }
}
