package app.device.manager

import device.DeviceRegistration
import mapper.toDeviceEntity

internal class ReplaceDeviceInDatabaseCoroutine(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) {

  suspend operator fun invoke() {
    // The count is read and its result discarded before the insert.
    manager.api.deleteAll()
    manager.api.insertAll(toDeviceEntity(account))
  }

}
