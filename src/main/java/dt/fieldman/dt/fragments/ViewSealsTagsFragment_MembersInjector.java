/*
 * Sets the fragment's presenter field from a Provider. injectMembers asks the provider for a value
 * on each call and writes it directly into the package-visible mPresenter field, which is why that
 * field in the fragment cannot be private.
 */
package dt.fieldman.dt.fragments;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.ViewSealsTagsPresenter;

import javax.inject.Provider;

public final class ViewSealsTagsFragment_MembersInjector implements MembersInjector<ViewSealsTagsFragment> {
  private final Provider<ViewSealsTagsPresenter> mPresenterProvider;

  public ViewSealsTagsFragment_MembersInjector(Provider<ViewSealsTagsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewSealsTagsFragment> create(
      Provider<ViewSealsTagsPresenter> mPresenterProvider) {
    return new ViewSealsTagsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewSealsTagsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, with no null check on either argument.
   */
  public static void injectMPresenter(
      ViewSealsTagsFragment instance, ViewSealsTagsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
