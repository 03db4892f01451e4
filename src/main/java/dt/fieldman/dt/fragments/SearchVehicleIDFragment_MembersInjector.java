/*
 * Fills SearchVehicleIDFragment's mPresenter from a Provider. injectMembers gets an instance and
 * passes it to the static injectMPresenter, which writes the package-private field directly, so
 * that field must stay non-private and in this package.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.SearchVehicleIdPresenter;

import javax.inject.Provider;

public final class SearchVehicleIDFragment_MembersInjector implements MembersInjector<SearchVehicleIDFragment> {
  private final Provider<SearchVehicleIdPresenter> mPresenterProvider;

  public SearchVehicleIDFragment_MembersInjector(Provider<SearchVehicleIdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchVehicleIDFragment> create(Provider<SearchVehicleIdPresenter> mPresenterProvider) {
    return new SearchVehicleIDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchVehicleIDFragment instance) {
    // get() is called on every injection, so whether the presenter is shared depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SearchVehicleIDFragment instance, SearchVehicleIdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
