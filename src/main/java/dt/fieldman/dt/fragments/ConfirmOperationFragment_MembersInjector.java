/*
 * Fills the package-private mPresenter field of a ConfirmOperationFragment. The constructor and
 * create wrap a Provider, and each injectMembers call takes one presenter from it and assigns it
 * through the static injectMPresenter.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.ConfirmOperationPresenter;

import javax.inject.Provider;

public final class ConfirmOperationFragment_MembersInjector implements MembersInjector<ConfirmOperationFragment> {
  private final Provider<ConfirmOperationPresenter> mPresenterProvider;

  public ConfirmOperationFragment_MembersInjector(Provider<ConfirmOperationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmOperationFragment> create(
      Provider<ConfirmOperationPresenter> mPresenterProvider) {
    return new ConfirmOperationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmOperationFragment instance) {
    // The provider is asked again on every injection call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConfirmOperationFragment instance,
      ConfirmOperationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
