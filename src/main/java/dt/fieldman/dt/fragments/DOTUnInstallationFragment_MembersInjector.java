/*
 * Sets the fragment's injected presenter: injectMembers takes one presenter from the provider and
 * hands it to injectMPresenter, which writes the package-visible mPresenter field directly.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DOTUnInstallationPresenter;

import javax.inject.Provider;

public final class DOTUnInstallationFragment_MembersInjector implements MembersInjector<DOTUnInstallationFragment>
{
	private final Provider<DOTUnInstallationPresenter> mPresenterProvider;

	public DOTUnInstallationFragment_MembersInjector(Provider<DOTUnInstallationPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<DOTUnInstallationFragment> create(
			Provider<DOTUnInstallationPresenter> mPresenterProvider)
	{
		return new DOTUnInstallationFragment_MembersInjector(mPresenterProvider);
	}

	/**
	 * The provider is asked again on every call, so whether a shared or fresh presenter arrives
	 * depends on its scope.
	 */
	@Override public void injectMembers(DOTUnInstallationFragment instance)
	{
		injectMPresenter(instance, mPresenterProvider.get());
	}

	public static void injectMPresenter(DOTUnInstallationFragment instance,
			DOTUnInstallationPresenter mPresenter)
	{
		instance.mPresenter = mPresenter;
	}
}
