package app.device.manager

import account.MivemexAccountManager
import app.account.UserAccount
import app.database.dao.DeviceRoomDao
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.device.network.DeviceService
import io.reactivex.rxjava3.core.Completable
import java.util.Optional
import persistence.TransactionRunner

class DeviceManager(
  val accountManager: MivemexAccountManager,
  val deviceService: DeviceService,
  val api: DeviceRoomDao,
  transactor: app.database.transactions.TransactionRunner,
  deviceCache: ServiceProviderImpl
) {

  /**
   * The constructor arguments are exposed only through their interface types, which hides the
   * concrete runner and provider from callers.
   */
  val transactor: TransactionRunner = transactor

  val deviceCache: ServiceProvider = deviceCache

  /**
   * Registers the messaging token for the given account: an empty account does nothing; otherwise
   * the device is created on the server unless the stored device already matches.
   */
  fun syncDevice(token: String, account: Optional<UserAccount>): Completable =
    Completable.wrap(AccountDeviceMapper(this, token).apply(account))

}
