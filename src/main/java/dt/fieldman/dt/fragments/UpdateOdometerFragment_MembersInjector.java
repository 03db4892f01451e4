/*
 * Fills the fragment's presenter field from a Provider and takes a new value from the provider on
 * each injectMembers call.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.UpdateOdometerPresenter;

import javax.inject.Provider;

public final class UpdateOdometerFragment_MembersInjector implements MembersInjector<UpdateOdometerFragment> {
  private final Provider<UpdateOdometerPresenter> mPresenterProvider;

  public UpdateOdometerFragment_MembersInjector(Provider<UpdateOdometerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateOdometerFragment> create(
      Provider<UpdateOdometerPresenter> mPresenterProvider) {
    return new UpdateOdometerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateOdometerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly. This works because mPresenter is package-private and this class is
   * in the same package.
   */
  public static void injectMPresenter(UpdateOdometerFragment instance,
      UpdateOdometerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
