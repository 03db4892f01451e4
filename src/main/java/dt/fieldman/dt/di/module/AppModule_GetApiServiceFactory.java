/*
 * Supplies the AppApiService that AppModule built in its constructor, so every get() returns that
 * same instance. A null from the module becomes a NullPointerException.
 */
package dt.fieldman.dt.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;

public final class AppModule_GetApiServiceFactory implements Factory<AppApiService> {
  private final AppModule module;

  public AppModule_GetApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppApiService get() {
    return getApiService(module);
  }

  public static AppModule_GetApiServiceFactory create(AppModule module) {
    return new AppModule_GetApiServiceFactory(module);
  }

  public static AppApiService getApiService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
