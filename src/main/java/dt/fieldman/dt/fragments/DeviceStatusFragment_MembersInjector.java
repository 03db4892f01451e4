/*
 * Sets the fragment's presenter field from a Provider: create wraps a provider in a new injector,
 * and injectMembers takes a presenter from the provider and hands it to injectMPresenter, which
 * only assigns the field.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DeviceStatusPresenter;

import javax.inject.Provider;

public final class DeviceStatusFragment_MembersInjector implements MembersInjector<DeviceStatusFragment> {
  private final Provider<DeviceStatusPresenter> mPresenterProvider;

  public DeviceStatusFragment_MembersInjector(Provider<DeviceStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceStatusFragment> create(Provider<DeviceStatusPresenter> mPresenterProvider) {
    return new DeviceStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceStatusFragment instance) {
    // The provider is asked on every call, so whether fragments share one presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeviceStatusFragment instance, DeviceStatusPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
