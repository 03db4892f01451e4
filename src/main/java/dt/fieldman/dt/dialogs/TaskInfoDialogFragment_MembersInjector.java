/*
 * Sets the fragment's mPresenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and hands it to injectMPresenter. Callers that already hold a presenter
 * can also use injectMPresenter directly.
 */
package dt.fieldman.dt.dialogs;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.InfoDialogPresenter;

import javax.inject.Provider;

public final class TaskInfoDialogFragment_MembersInjector
    implements MembersInjector<TaskInfoDialogFragment> {
  private final Provider<InfoDialogPresenter> mPresenterProvider;

  public TaskInfoDialogFragment_MembersInjector(
      Provider<InfoDialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskInfoDialogFragment> create(
      Provider<InfoDialogPresenter> mPresenterProvider) {
    return new TaskInfoDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskInfoDialogFragment instance) {
    // Whether get() returns a new or a shared presenter depends on the scope behind the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskInfoDialogFragment instance,
      InfoDialogPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
