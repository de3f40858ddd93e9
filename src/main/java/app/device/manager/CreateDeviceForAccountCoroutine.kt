package app.device.manager

import device.DeviceRegistration
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle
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

  /** The check as a Single, run without a dispatcher of its own (the empty coroutine context). */
  fun asSingle(): Single<Boolean> = rxSingle(EmptyCoroutineContext) { invoke() }

}
