/*
 * Writes the presenter into the fragment's package-private mPresenter field, calling the
 * provider's get() once per injectMembers call.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DOTStartInstallationPresenter;

import javax.inject.Provider;

public final class DOTStartInstallationFragment_MembersInjector implements MembersInjector<DOTStartInstallationFragment> {
  private final Provider<DOTStartInstallationPresenter> mPresenterProvider;

  public DOTStartInstallationFragment_MembersInjector(
      Provider<DOTStartInstallationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DOTStartInstallationFragment> create(
      Provider<DOTStartInstallationPresenter> mPresenterProvider) {
    return new DOTStartInstallationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DOTStartInstallationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because both classes share the same package.
   */
  public static void injectMPresenter(DOTStartInstallationFragment instance,
      DOTStartInstallationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
