/*
 * Dagger members injector for QRCodeStatusFragment: injectMembers takes a presenter from the
 * stored provider and assigns it to the fragment's mPresenter field through the static
 * injectMPresenter.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.QRCodeStatusPresenter;

import javax.inject.Provider;

public final class QRCodeStatusFragment_MembersInjector implements MembersInjector<QRCodeStatusFragment> {
  private final Provider<QRCodeStatusPresenter> mPresenterProvider;

  public QRCodeStatusFragment_MembersInjector(Provider<QRCodeStatusPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeStatusFragment> create(
      Provider<QRCodeStatusPresenter> mPresenterProvider) {
    return new QRCodeStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeStatusFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, this can set the field without creating an injector instance.
   */
  public static void injectMPresenter(QRCodeStatusFragment instance,
      QRCodeStatusPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
