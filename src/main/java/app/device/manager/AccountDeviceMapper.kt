/*
 * Turns an optional user account into the Completable work that DeviceManager.syncDevice wraps.
 * There, the accountId passed in is the messaging token.
 */
package app.device.manager

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import app.account.UserAccount
import app.conversation2.ElementMapper
import app.ui.textfield.MultiActionLambda
import java.util.Optional
import io.reactivex.rxjava3.core.CompletableSource

internal class AccountDeviceMapper(private val manager: DeviceManager, private val accountId: String) :
  io.reactivex.rxjava3.functions.Function<Optional<UserAccount>, CompletableSource> {

  /**
   * A present account goes through ElementMapper together with this manager and accountId. The
   * cast keeps the result typed as CompletableSource.
   */
  override fun apply(optionalAccount: Optional<UserAccount>): CompletableSource {
    // An empty Optional yields CompletableEmpty.INSTANCE without running the element mapper.
    return optionalAccount.map(ElementMapper(MultiActionLambda(1, manager, accountId), 1)).orElse(CompletableEmpty.INSTANCE) as CompletableSource
  }

}
