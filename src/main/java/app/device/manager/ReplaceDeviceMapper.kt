/*
 * SameDeviceMapper uses this after createPatientDevice succeeds, to replace the locally stored
 * device.
 */
package app.device.manager

import device.DeviceRegistration

internal class ReplaceDeviceMapper(
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) :
  io.reactivex.rxjava3.functions.Function<DeviceRegistration, io.reactivex.rxjava3.core.Completable> {

  /**
   * The emitted value is ignored. The constructor's registration is stored instead, in
   * deviceCache.getPrimary()'s context.
   */
  override fun apply(it: DeviceRegistration): io.reactivex.rxjava3.core.Completable {
    return kotlinx.coroutines.rx3.rxCompletable(
      manager.deviceCache.getPrimary()
    ) { ReplaceDeviceCoroutine(manager, account)() }
  }

}
