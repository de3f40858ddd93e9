/*
 * Serves as the flatMap step of NotificationsStatusUseCase.observeStatus, wrapping a DeferredQuery
 * built from the owner and the status in a Single.
 */
package app.waterintake

import app.conversation2.DeferredQuery
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class NotificationsStatusSaver(val owner: NotificationsStatusUseCase) :
  Function<WaterIntakeNotificationsStatus, Single<*>> {

  /**
   * fromCallable defers the DeferredQuery call until subscription, and subscribeOn runs it on the
   * IO scheduler instead of the caller's thread.
   */
  override fun apply(it: WaterIntakeNotificationsStatus): Single<*> =
    Single.fromCallable(DeferredQuery(2, owner, it)).subscribeOn(Schedulers.io())
}
