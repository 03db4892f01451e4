/*
 * Dagger factory that supplies SharedPreferences from AppModule.provideSharedPrefs on each get(),
 * without caching it here.
 */
package dt.fieldman.dt.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(module);
  }

  public static AppModule_ProvideSharedPrefsFactory create(AppModule module) {
    return new AppModule_ProvideSharedPrefsFactory(module);
  }

  public static SharedPreferences provideSharedPrefs(AppModule instance) {
    // A null from provideSharedPrefs is rejected with a NullPointerException carrying this
    // message, since the binding is not nullable.
    return Preconditions.checkNotNull(
        instance.provideSharedPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
