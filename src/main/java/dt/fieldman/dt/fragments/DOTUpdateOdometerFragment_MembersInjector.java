/*
 * Sets the odometer fragment's presenter field from a Provider. injectMembers calls get() once per
 * call and passes the result to injectMPresenter, which assigns the package-visible mPresenter
 * field directly. Whether the presenter is shared across calls depends on the provider's scope.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DOTUpdateOdometerPresenter;

import javax.inject.Provider;

public final class DOTUpdateOdometerFragment_MembersInjector implements MembersInjector<DOTUpdateOdometerFragment> {
  private final Provider<DOTUpdateOdometerPresenter> mPresenterProvider;

  public DOTUpdateOdometerFragment_MembersInjector(Provider<DOTUpdateOdometerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DOTUpdateOdometerFragment> create(
      Provider<DOTUpdateOdometerPresenter> mPresenterProvider) {
    return new DOTUpdateOdometerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DOTUpdateOdometerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DOTUpdateOdometerFragment instance,
      DOTUpdateOdometerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
