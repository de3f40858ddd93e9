/*
 * Holds the network service and keeps the given ServiceProviderImpl only as a ServiceProvider.
 */
package valmeno

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.valmeno.data.network.ValmeNoService

class ValmeNoManagerImpl(
  val service: ValmeNoService,
  localStore: ServiceProviderImpl,
) : ValmeNoManager {
  private val localStore: ServiceProvider = localStore
}
