/*
 * Supplies AppModule's LocationPoller, which is created once when the module is constructed, so
 * every get() yields the same object.
 */
package dt.fieldman.dt.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;

public final class AppModule_GetLocationPollerFactory implements Factory<LocationPoller> {
  private final AppModule module;

  public AppModule_GetLocationPollerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationPoller get() {
    return getLocationPoller(module);
  }

  public static AppModule_GetLocationPollerFactory create(AppModule module) {
    return new AppModule_GetLocationPollerFactory(module);
  }

  public static LocationPoller getLocationPoller(AppModule instance) {
    // A null poller from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.getLocationPoller(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
