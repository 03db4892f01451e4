/*
 * Supplies AddDeviceDialogFragment with its presenter: injectMembers asks the provider on each
 * call and writes the result into the fragment's package-private mPresenter field.
 */
package dt.fieldman.dt.dialogs;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.AddDeviceDialogPresenter;

import javax.inject.Provider;

public final class AddDeviceDialogFragment_MembersInjector implements MembersInjector<AddDeviceDialogFragment> {
  private final Provider<AddDeviceDialogPresenter> mPresenterProvider;

  public AddDeviceDialogFragment_MembersInjector(Provider<AddDeviceDialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddDeviceDialogFragment> create(
      Provider<AddDeviceDialogPresenter> mPresenterProvider) {
    return new AddDeviceDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDeviceDialogFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a presenter already in hand can be assigned without going through a provider.
   */
  public static void injectMPresenter(AddDeviceDialogFragment instance,
      AddDeviceDialogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
