package app.device.manager

import device.DeviceRegistration

internal class ReplaceProfessionalDeviceMapper(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) :
  io.reactivex.rxjava3.functions.Function<DeviceRegistration, xh.a_2> {

  /**
   * The returned registration goes unused; the stored row is built from account instead.
   */
  override fun apply(it: DeviceRegistration): xh.a_2 {
    return Ci.g_2.a(
      manager.deviceCache.getPrimary()
    ) { ReplaceDeviceCoroutine(manager, account)() }
  }

}
