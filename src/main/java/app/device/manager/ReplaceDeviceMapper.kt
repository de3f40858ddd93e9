package app.device.manager

import device.DeviceRegistration

internal class ReplaceDeviceMapper(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) :
  io.reactivex.rxjava3.functions.Function<DeviceRegistration, xh.a_2> {

  /**
   * The created registration is ignored; the stored row is built from the constructor's account.
   */
  override fun apply(it: DeviceRegistration): xh.a_2 {
    return Ci.g_2.a(
      manager.deviceCache.getPrimary()
    ) { ReplaceDeviceCoroutine(manager, account)() }
  }

}
