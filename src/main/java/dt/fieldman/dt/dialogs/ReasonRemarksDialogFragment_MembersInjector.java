/*
 * Fills the package-private mPresenter field of a ReasonRemarksDialogFragment. The constructor and
 * create keep a Provider, and injectMembers takes one presenter from it per call and hands it to
 * the static injectMPresenter, which assigns the field directly.
 */
package dt.fieldman.dt.dialogs;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.ReasonRemarksPresenter;

import javax.inject.Provider;

public final class ReasonRemarksDialogFragment_MembersInjector
    implements MembersInjector<ReasonRemarksDialogFragment> {
  private final Provider<ReasonRemarksPresenter> mPresenterProvider;

  public ReasonRemarksDialogFragment_MembersInjector(
      Provider<ReasonRemarksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReasonRemarksDialogFragment> create(
      Provider<ReasonRemarksPresenter> mPresenterProvider) {
    return new ReasonRemarksDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReasonRemarksDialogFragment instance) {
    // Each injection asks the provider again; whether that gives a fresh presenter depends on how
    // it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReasonRemarksDialogFragment instance,
      ReasonRemarksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
