/*
 * Fills MainActivity's presenter field from a Provider by a direct field write, which is why
 * mainPresenter stays non-private and in this package.
 */
package dt.fieldman.dt.activity;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.MainPresenter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get() again; whether the presenter is shared depends on the provider's
    // scope.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
