/*
 * Sets UnInstallationFragment's package-private mPresenter field from a Provider, which is how
 * injectFragment's component gives the fragment its presenter.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.UnInstallationPresenter;

import javax.inject.Provider;

public final class UnInstallationFragment_MembersInjector implements MembersInjector<UnInstallationFragment> {
  private final Provider<UnInstallationPresenter> mPresenterProvider;

  public UnInstallationFragment_MembersInjector(Provider<UnInstallationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnInstallationFragment> create(Provider<UnInstallationPresenter> mPresenterProvider) {
    return new UnInstallationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnInstallationFragment instance) {
    // Asks the provider for a presenter on each call and writes it straight into the fragment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects the given UnInstallationPresenter into the mPresenter field of
   * UnInstallationFragment.
   */

  public static void injectMPresenter(UnInstallationFragment instance,
      UnInstallationPresenter mPresenter) {
    // A plain field write; it works because the field has no access modifier and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
