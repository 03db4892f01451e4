/*
 * Fills StartInstallationFragment's mPresenter from a Provider. injectMembers gets an instance and
 * passes it to the static injectMPresenter, which assigns the field directly, so the fragment must
 * keep mPresenter non-private and in this package.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.StartInstallationPresenter;

import javax.inject.Provider;

public final class StartInstallationFragment_MembersInjector implements MembersInjector<StartInstallationFragment> {
  private final Provider<StartInstallationPresenter> mPresenterProvider;

  public StartInstallationFragment_MembersInjector(Provider<StartInstallationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartInstallationFragment> create(Provider<StartInstallationPresenter> mPresenterProvider) {
    return new StartInstallationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartInstallationFragment instance) {
    // A fresh get() on each injection leaves sharing of the presenter up to the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      StartInstallationFragment instance, StartInstallationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
