package app.device.manager

import Eh.c_2
import Jh.g_2
import app.account.UserAccount
import device.DeviceRegistration

internal class SameDeviceMapper(
  private val ownership: UserAccount,
  private val manager: DeviceManager,
  private val account: DeviceRegistration
) :
  io.reactivex.rxjava3.functions.Function<Boolean, xh.a_2> {

  /**
   * True means the stored entity already matches, so nothing is created.
   */
  override fun apply(sameDevice: Boolean): xh.a_2 {
    if (sameDevice) {
      return c_2.m
    } else if (ownership.hasPatientId()) {
      // A patient ID takes precedence over a professional ID; the !! relies on hasPatientId().
      return g_2(
        manager.deviceService.createPatientDevice(ownership.patientId!!, account).i(Uh.a_2.c),
        ReplaceDeviceMapper(manager, account)
      )
    } else if (ownership.isProfessional) {
      return g_2(
        manager.deviceService
          .createProfessionalDevice(ownership.professionalId!!, account)
          .i(Uh.a_2.c),
        ReplaceProfessionalDeviceMapper(manager, account)
      )
    } else {
      // Accounts that are neither patient nor professional get the same result as a match.
      return c_2.m
    }
  }

}
