/*
 * Gives DashBoardFragment a DashboardPresenter fetched from the provider each time injectMembers
 * runs.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.DashboardPresenter;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  private final Provider<DashboardPresenter> mPresenterProvider;

  public DashBoardFragment_MembersInjector(Provider<DashboardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DashBoardFragment> create(
      Provider<DashboardPresenter> mPresenterProvider) {
    return new DashBoardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DashBoardFragment instance, DashboardPresenter mPresenter) {
    // This direct assignment depends on mPresenter being package-private and in this package; a
    // private field would break it.
    instance.mPresenter = mPresenter;
  }
}
