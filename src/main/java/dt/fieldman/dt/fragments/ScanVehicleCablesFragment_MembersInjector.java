/*
 * Supplies the fragment's presenter. injectMembers takes a presenter from the provider on each
 * call and writes it straight into the fragment's package-visible mPresenter field through
 * injectMPresenter.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.ScanVehicleCablesPresenter;

import javax.inject.Provider;

public final class ScanVehicleCablesFragment_MembersInjector
    implements MembersInjector<ScanVehicleCablesFragment> {
  private final Provider<ScanVehicleCablesPresenter> mPresenterProvider;

  public ScanVehicleCablesFragment_MembersInjector(
      Provider<ScanVehicleCablesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanVehicleCablesFragment> create(
      Provider<ScanVehicleCablesPresenter> mPresenterProvider) {
    return new ScanVehicleCablesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanVehicleCablesFragment instance) {
    // Whether this is a new presenter or a shared one depends on the provider given to the
    // constructor.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ScanVehicleCablesFragment instance, ScanVehicleCablesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
