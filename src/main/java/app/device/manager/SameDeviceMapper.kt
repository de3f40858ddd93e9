/*
 * Chooses a server call based on whether the stored device already matches. A patient id is
 * checked before the professional flag. A successful creation is followed by replacing the locally
 * stored device.
 */
package app.device.manager

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import app.account.UserAccount
import device.DeviceRegistration

internal class SameDeviceMapper(
  private val ownership: UserAccount,
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) :
  io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.Completable> {

  override fun apply(sameDevice: Boolean): io.reactivex.rxjava3.core.Completable {
    if (sameDevice) {
      return CompletableEmpty.INSTANCE
    } else if (ownership.hasPatientId()) {
      // createPatientDevice is subscribed on the io scheduler, and only its success triggers
      // ReplaceDeviceMapper.
      return SingleFlatMapCompletable(
        manager.deviceService.createPatientDevice(ownership.patientId!!, account).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
        ReplaceDeviceMapper(manager, account)
      )
    } else if (ownership.isProfessional) {
      return SingleFlatMapCompletable(
        manager.deviceService
          .createProfessionalDevice(ownership.professionalId!!, account)
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
        ReplaceProfessionalDeviceMapper(manager, account)
      )
    } else {
      // An account with neither a patient id nor the professional flag completes without any
      // server call.
      return CompletableEmpty.INSTANCE
    }
  }

}
