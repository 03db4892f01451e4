/*
 * Fills SplashActivity's presenter field from a Provider by a direct field write, which is why
 * mPresenter stays non-private and in this package.
 */
package dt.fieldman.dt.activity;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.SplashPresenter;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injection asks the provider again; whether the presenter is shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance, SplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
