/*
 * Sets MapDialog's mapPresenter field when Dagger injects a dialog. injectMembers asks the
 * provider for a presenter on every call and passes it to the static injectMapPresenter, which
 * writes the package-visible field directly.
 */
package dt.fieldman.dt.dialogs;

import dagger.MembersInjector;

import dt.fieldman.dt.presenter.MapPresenter;

import javax.inject.Provider;

public final class MapDialog_MembersInjector implements MembersInjector<MapDialog> {
  private final Provider<MapPresenter> mapPresenterProvider;

  public MapDialog_MembersInjector(Provider<MapPresenter> mapPresenterProvider) {
    this.mapPresenterProvider = mapPresenterProvider;
  }

  public static MembersInjector<MapDialog> create(Provider<MapPresenter> mapPresenterProvider) {
    return new MapDialog_MembersInjector(mapPresenterProvider);
  }

  @Override
  public void injectMembers(MapDialog instance) {
    injectMapPresenter(instance, mapPresenterProvider.get());
  }

  public static void injectMapPresenter(MapDialog instance, MapPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }
}
