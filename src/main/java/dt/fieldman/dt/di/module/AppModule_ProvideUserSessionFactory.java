/*
 * Supplies a UserSession by passing the Context from its provider to AppModule.provideUserSession,
 * which builds a new session on each call. Whether one session is reused depends on the scoping
 * applied around this factory, not on the factory itself.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.utils.UserSession;

import javax.inject.Provider;

public final class AppModule_ProvideUserSessionFactory implements Factory<UserSession> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserSessionFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSession get() {
    // The context provider is read on every call, before the module method runs.
    return provideUserSession(module, contextProvider.get());
  }

  public static AppModule_ProvideUserSessionFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserSessionFactory(module, contextProvider);
  }

  public static UserSession provideUserSession(AppModule instance, Context context) {
    // A null session from the non-@Nullable module method is rejected with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUserSession(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
