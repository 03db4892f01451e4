/*
 * Sets the activity's presenter field from a Provider. Each injectMembers call takes get() from
 * the provider and assigns the result straight to the package-visible startOperationPresenter
 * field. The static injectStartOperationPresenter does the same assignment with a presenter that
 * has already been obtained.
 */
package dt.fieldman.dt.activity;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.StartOperationPresenter;

import javax.inject.Provider;

public final class StartOperationActivity_MembersInjector implements MembersInjector<StartOperationActivity> {
  private final Provider<StartOperationPresenter> startOperationPresenterProvider;

  public StartOperationActivity_MembersInjector(
      Provider<StartOperationPresenter> startOperationPresenterProvider) {
    this.startOperationPresenterProvider = startOperationPresenterProvider;
  }

  public static MembersInjector<StartOperationActivity> create(
      Provider<StartOperationPresenter> startOperationPresenterProvider) {
    return new StartOperationActivity_MembersInjector(startOperationPresenterProvider);
  }

  @Override
  public void injectMembers(StartOperationActivity instance) {
    // Whether get() returns a new or a shared presenter depends on the provider's scope.
    injectStartOperationPresenter(instance, startOperationPresenterProvider.get());
  }

  public static void injectStartOperationPresenter(StartOperationActivity instance,
      StartOperationPresenter startOperationPresenter) {
    instance.startOperationPresenter = startOperationPresenter;
  }
}
