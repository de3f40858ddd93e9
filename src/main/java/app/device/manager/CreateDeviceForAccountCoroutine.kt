package app.device.manager

import device.DeviceRegistration
import mapper.toDeviceEntity

internal class CreateDeviceForAccountCoroutine(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) {

  suspend operator fun invoke(): Boolean {
    val device = manager.api.getCurrentUser()
    // A missing stored user never matches, so the result is false.
    return device != null && device == toDeviceEntity(account)
  }

}
