/*
 * Runs ReplaceDeviceInDatabaseCoroutine's delete-then-insert inside a single
 * transactor.runInTransaction call.
 */
package app.device.manager

import device.DeviceRegistration

internal class ReplaceDeviceCoroutine(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) {

  suspend operator fun invoke() {
    manager.transactor.runInTransaction { ReplaceDeviceInDatabaseCoroutine(manager, account)() }
  }

}
