/*
 * SameDeviceMapper uses this after createProfessionalDevice succeeds. It does the same local
 * replacement as ReplaceDeviceMapper.
 */
package app.device.manager

import device.DeviceRegistration

internal class ReplaceProfessionalDeviceMapper(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) :
  io.reactivex.rxjava3.functions.Function<DeviceRegistration, io.reactivex.rxjava3.core.Completable> {

  /**
   * The server's reply is dropped, and the constructor's registration is saved instead.
   */
  override fun apply(it: DeviceRegistration): io.reactivex.rxjava3.core.Completable {
    return kotlinx.coroutines.rx3.rxCompletable(
      manager.deviceCache.getPrimary()
    ) { ReplaceDeviceCoroutine(manager, account)() }
  }

}
