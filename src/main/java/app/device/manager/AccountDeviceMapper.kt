package app.device.manager

import Eh.c_2
import app.account.UserAccount
import app.conversation2.ElementMapper
import app.ui.textfield.MultiActionLambda
import java.util.Optional
import xh.e_2

internal class AccountDeviceMapper(private val manager: DeviceManager, private val accountId: String) :
  io.reactivex.rxjava3.functions.Function<Optional<UserAccount>, e_2> {

  override fun apply(optionalAccount: Optional<UserAccount>): e_2 {
    // An empty Optional yields c_2.m without running the element mapper.
    return optionalAccount.map(ElementMapper(MultiActionLambda(1, manager, accountId), 1)).orElse(c_2.m)
  }

}
