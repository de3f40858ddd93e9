package app.device.manager

import device.DeviceRegistration
import mapper.toDeviceEntity

internal class ReplaceDeviceInDatabaseCoroutine(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) {

  suspend operator fun invoke() {
    // Every stored device is deleted before the insert, so only this one is kept.
    manager.api.deleteAll()
    manager.api.insertAll(toDeviceEntity(account))
  }

}
