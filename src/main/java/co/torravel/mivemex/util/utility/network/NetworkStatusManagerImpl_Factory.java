/*
 * Builds NetworkStatusManagerImpl for Dagger: it holds providers for the connectivity manager and
 * the application coroutine scope, and each get call pulls one value from each provider and passes
 * both to newInstance.
 */
package co.torravel.mivemex.util.utility.network;

import inject.Provider;

import android.net.ConnectivityManager;

import dagger.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkStatusManagerImpl_Factory implements Factory {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public NetworkStatusManagerImpl_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public NetworkStatusManagerImpl get() {
    // The providers are queried on every call, not in the constructor, so each get yields a fresh
    // manager built from whatever the providers return at that moment.
    return newInstance(connectivityManagerProvider.get(), applicationScopeProvider.get());
  }

  public static NetworkStatusManagerImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new NetworkStatusManagerImpl_Factory(connectivityManagerProvider, applicationScopeProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static NetworkStatusManagerImpl newInstance(ConnectivityManager connectivityManager,
      CoroutineScope applicationScope) {
    return new NetworkStatusManagerImpl(connectivityManager, applicationScope);
  }
}
