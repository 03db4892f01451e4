/*
 * Places a DOTVehicleStatusPresenter, fetched from the provider on each injectMembers call, into
 * the fragment's mPresenter field.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DOTVehicleStatusPresenter;

import javax.inject.Provider;

public final class DOTVehicleStatusFragment_MembersInjector implements MembersInjector<DOTVehicleStatusFragment> {
  private final Provider<DOTVehicleStatusPresenter> mPresenterProvider;

  public DOTVehicleStatusFragment_MembersInjector(
      Provider<DOTVehicleStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DOTVehicleStatusFragment> create(
      Provider<DOTVehicleStatusPresenter> mPresenterProvider) {
    return new DOTVehicleStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DOTVehicleStatusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DOTVehicleStatusFragment instance, DOTVehicleStatusPresenter mPresenter) {
    // This direct assignment works only because mPresenter is package-private and in the same
    // package; making the field private would break it.
    instance.mPresenter = mPresenter;
  }
}
