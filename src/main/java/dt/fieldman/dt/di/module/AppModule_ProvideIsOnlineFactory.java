/*
 * Exposes AppModule's connectivity check as a Boolean factory. Each get() re-runs the check and
 * boxes the result.
 */
package dt.fieldman.dt.di.module;

import dagger.internal.Factory;

public final class AppModule_ProvideIsOnlineFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsOnlineFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsOnline(module);
  }

  public static AppModule_ProvideIsOnlineFactory create(AppModule module) {
    return new AppModule_ProvideIsOnlineFactory(module);
  }

  public static boolean provideIsOnline(AppModule instance) {
    // No null check is done because the module method returns a primitive boolean.
    return instance.provideIsOnline();
  }
}
