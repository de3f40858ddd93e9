package app.device.manager

import account.AccountManager
import app.database.DatabaseTransactionRunner
import app.database.transactions.TransactionRunner
import app.database.dao.UserDao
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.device.network.DeviceService

class DeviceManager(
  val accountManager: AccountManager,
  val deviceService: DeviceService,
  val api: UserDao,
  transactor: DatabaseTransactionRunner,
  deviceCache: ServiceProviderImpl
) : ChallengeManagerImpl {

  /**
   * The constructor arguments are exposed only through their interface types, which hides the
   * concrete runner and provider from callers.
   */
  val transactor: TransactionRunner = transactor

  val deviceCache: ServiceProvider = deviceCache

}
