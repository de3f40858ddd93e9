/*
 * Dependency-injection factory that builds an AccountResponseInterceptor from the Context supplied
 * by contextProvider.
 */
package co.torravel.mivemex.account.network;

import android.content.Context;

import z.a.Provider;

public final class AccountResponseInterceptor_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public AccountResponseInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountResponseInterceptor get() {
    // Each call builds a new interceptor; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static AccountResponseInterceptor_Factory create(Provider<Context> contextProvider) {
    return new AccountResponseInterceptor_Factory(contextProvider);
  }

  /** Proxies {@link AccountResponseInterceptor#AccountResponseInterceptor(Context)}. */
  public static AccountResponseInterceptor newInstance(Context applicationContext) {
    return new AccountResponseInterceptor(applicationContext);
  }
}
