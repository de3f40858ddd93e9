/*
 * Keeps the signed-in user in the Android AccountManager under one account type, storing ids, user
 * type, sign-in method and session fields as string user data alongside a password and an auth
 * token. saveAccount either updates the first account of that type or creates one, then writes the
 * token and email and hands the session to updateSession. loadSession and loadAccount read these
 * values back and return null when a required one is missing. The instance registers itself as an
 * accounts listener in init, so onAccountsUpdated pushes reloaded or empty accounts into the
 * processor that observeAccount merges with a one-shot read.
 */
package account

import app.database.DateTimeUtils
import compat.AccountManagerCompat
import analytics.events.UserSignIn
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OnAccountsUpdateListener
import android.accounts.OperationCanceledException
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.UserType
import app.account.UserAccount
import auth.AuthCredentials
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.processors.PublishProcessor
import app.di.ApplicationAccountsUpdateJob
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.io.IOException
import java.util.Optional
import auth.SignInMethod

/**
 * Class responsible for storing accounts in the [android.accounts.AccountManager].
 */
class MivemexAccountManager(
  private val application: Application
) : OnAccountsUpdateListener {

  private val accountManager: AccountManager
  /**
   * A PublishProcessor only reaches current subscribers, so observeAccount pairs it with
   * accountUpdates to give each subscriber the current value first.
   */
  private val accountSubject: PublishProcessor<Optional<UserAccount>> = PublishProcessor.create()

  init {
    accountManager = AccountManager.get(application)

    // From API 26 the listener is registered through the compat helper with this app's account
    // type. Older versions pass a null handler and updateImmediately = true, so onAccountsUpdated
    // also fires once right away with the current accounts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AccountManagerCompat.addOnAccountsUpdatedListener(
        accountManager,
        this,
        arrayOf(
          "co.torravel.mivemex.account"
        )
      )
    } else {
      accountManager.addOnAccountsUpdatedListener(
        this,
        null,
        true
      )
    }
  }

  fun invalidateSession() {
    // loadSession may fall back to a blocking getAuthToken call. When there is no account or no
    // token, nothing is invalidated.
    loadSession()?.authToken?.let {
      accountManager.invalidateAuthToken(
        "co.torravel.mivemex.account",
        it
      )
    }
  }

  fun saveAccount(
    account: UserAccount,
    session: AuthCredentials
  ) {
    // A non-null account is updated in place. Otherwise a new account is created, and only that
    // path records createdAt, sign-in method and the analytics event.
    var androidAccount = findAccount()
    val patientId = account.patientId
    val professionalId = account.professionalId
    val accountId = account.accountId

    if (androidAccount != null) {
      with(accountManager) {
        setUserData(
          androidAccount,
          "accountManager.id",
          accountId
        )

        // The refreshToken flag set to "true" tells loadSession and loadAccount to return the
        // stored password as the refresh value. This branch sets the flag but never clears it.
        if (session.password != null) {
          setPassword(
            androidAccount,
            session.password
          )
          setUserData(
            androidAccount,
            "accountManager.user.refreshToken",
            java.lang.Boolean.TRUE.toString()
          )
        }

        // Type code 1 means professional and 0 means patient. In this update branch, a
        // non-professional without a patient id writes no type, so any earlier type stays.
        // professionalId!! throws if a professional has no id.
        if (account.isProfessional) {
          setUserData(
            androidAccount,
            "accountManager.user.type.id",
            1.toString()
          )

          setUserData(
            androidAccount,
            "accountManager.professional.id",
            professionalId!!.toString()
          )
        } else if (account.hasPatientId()) {
          setUserData(
            androidAccount,
            "accountManager.user.type.id",
            0.toString()
          )
          setUserData(
            androidAccount,
            "accountManager.patient.id",
            patientId!!.toString()
          )
        }
      }
    } else {
      // account.name!! throws when the account has no name, before anything is stored.
      androidAccount = Account(
        account.name!!,
        "co.torravel.mivemex.account"
      )

      val userData = Bundle()
      userData.putString(
        "accountManager.id",
        accountId
      )
      if (account.isProfessional) {
        userData.putString(
          "accountManager.user.type.id",
          1.toString()
        )
        userData.putString(
          "accountManager.professional.id",
          professionalId.toString()
        )
      } else {
        // Here every non-professional is stored as type 0 even without a patient id. loadAccount
        // will then return null for such an account, because it requires the patient id.
        userData.putString(
          "accountManager.user.type.id",
          0.toString()
        )
        if (patientId != null) {
          userData.putString(
            "accountManager.patient.id",
            patientId.toString()
          )
        }
      }

      // Creation time is stored in epoch milliseconds and read back by
      // getPersistedSessionCreationTime.
      userData.putString(
        "accountManager.user.createdAt",
        System.currentTimeMillis().toString()
      )

      account.signInMethod.let {
        userData.putString(
          "accountManager.user.signInMethod",
          it.code.toString()
        )
      }

      userData.putString(
        "accountManager.user.refreshToken",
        java.lang.Boolean.TRUE.toString()
      )

      accountManager.addAccountExplicitly(
        androidAccount,
        session.password,
        userData
      )

      application.mivemexAnalytics.trackWithDefaults(UserSignIn(account.signInMethod))
    }

    // An empty token type falls back to "Bearer". loadSession only peeks the "Bearer" type.
    accountManager.setAuthToken(
      androidAccount,
      if (TextUtils.isEmpty(session.tokenType)) {
        "Bearer"
      } else {
        session.tokenType
      },
      session.authToken
    )

    accountManager.setUserData(
      androidAccount,
      "accountManager.email",
      account.email
    )

    // updateSession finds the account just added or updated and stores client, uid and expiry,
    // writing the auth token a second time.
    updateSession(session)
  }

  /**
   * With no account the result is NONE. An account without a stored type counts as PATIENT, and an
   * unknown code maps to NONE. For example, "1" selects the entry whose code is 1. A non-numeric
   * value makes toInt throw.
   */
  fun getUserType(): UserType {
    return findAccount()?.let { account ->
      accountManager.getUserData(
        account,
        "accountManager.user.type.id"
      )?.let { id ->
        UserType.entries.firstOrNull { it.code == id.toInt() } ?: UserType.NONE
      } ?: UserType.PATIENT
    } ?: UserType.NONE
  }

  /**
   * Returns null when there is no account or no createdAt value; otherwise the millisecond value
   * goes through DateTimeUtils.fromEpochMillis.
   */
  private fun getPersistedSessionCreationTime(): LocalDateTime? =
    findAccount()?.let {
      accountManager.getUserData(
        findAccount(),
        "accountManager.user.createdAt"
      )?.toLong()
    }?.let {
      DateTimeUtils.fromEpochMillis(it)
    }

  fun isProfessional(): Boolean =
    getUserType() == UserType.PROFESSIONAL

  val sessionCreatedAt: LocalDateTime?
    get() = getPersistedSessionCreationTime()

  fun loadSession(): AuthCredentials? =
    findAccount()?.let { account ->
      AuthCredentials().also { session ->
        var token = accountManager.peekAuthToken(
          account,
          "Bearer"
        )

        // No cached token, so the authenticator is asked. result blocks until it answers, and
        // notifyAuthFailure = true lets it post a notification. Cancellation, IO and authenticator
        // failures all yield null.
        if (token == null) {
          token = try {
            accountManager.getAuthToken(
              account,
              "Bearer",
              null,
              true,
              null,
              null
            )
              .result
              .getString(AccountManager.KEY_AUTHTOKEN)
          } catch (e: OperationCanceledException) {
            null
          } catch (e: IOException) {
            null
          } catch (e: AuthenticatorException) {
            null
          }

          if (token == null) {
            // This return leaves loadSession itself, because let and also are inline, so the
            // caller gets null rather than a half-filled session.
            return null
          }
        }

        session.authToken = token

        // Expiry is stored as UTC epoch seconds; for example, "86400" becomes 1970-01-02T00:00. A
        // blank or missing value falls back to one day ago, so the session reads as already
        // expired.
        session.expiry = accountManager.getUserData(
          account,
          "accountManager.session.expiry"
        )?.let {
          if (it.isBlank()) {
            null
          } else {
            val time = LocalDateTime.ofEpochSecond(
              it.toLong(),
              0,
              ZoneOffset.UTC
            )
            DateTimeUtils.toDate(time)
          }
        } ?: DateTimeUtils
          .toDate(LocalDateTime.now().minusDays(1))

        session.uid = accountManager.getUserData(
          account,
          "accountManager.session.uid"
        )

        // Without both uid and client the whole session is discarded.
        if (session.uid == null) {
          return null
        }

        session.client = accountManager.getUserData(
          account,
          "accountManager.session.client"
        )

        if (session.client == null) {
          return null
        }

        // toBoolean accepts "true" in any case; any other value, or a missing flag, leaves
        // password null.
        session.password = accountManager.getUserData(account, "accountManager.user.refreshToken")?.let {
          if (it.toBoolean()) {
            accountManager.getPassword(account)
          } else {
            null
          }
        }

        session.tokenType = "Bearer"
      }
    }

  fun loadAccount(): UserAccount? {
    return findAccount()?.let { account ->

      val id = accountManager.getUserData(
        account,
        "accountManager.id"
      )

      val email = accountManager.getUserData(
        account,
        "accountManager.email"
      )

      val name = account.name

      val password = accountManager.getPassword(account)

      // The token is read from user data under its own key, not from the AccountManager token
      // store that saveAccount writes.
      val authToken = accountManager.getUserData(
        account,
        "accountManager.authenticationToken"
      )

      val signInMethod = accountManager.getUserData(
        account,
        "accountManager.user.signInMethod"
      )?.let { code ->
        val codeInt = code.toInt()
        // An unknown or missing code becomes SignInMethod.UNKNOWN; a non-numeric code throws.
        SignInMethod.entries.find { it.code == codeInt }
      } ?: SignInMethod.UNKNOWN

      val refreshToken = accountManager.getUserData(account, "accountManager.user.refreshToken")?.let {
        if (it.toBoolean()) {
          accountManager.getPassword(account)
        } else {
          null
        }
      }

      // A professional with no stored professional id makes loadAccount return null. Because
      // getUserType treats a missing type as PATIENT, such accounts must hold a patient id,
      // otherwise the result is also null.
      val professionalId = if (isProfessional()) {
        accountManager
          .getUserData(
            account,
            "accountManager.professional.id"
          )?.toLong() ?: return null
      } else null

      val patientId = if (getUserType() == UserType.PATIENT) {
        accountManager
          .getUserData(
            account,
            "accountManager.patient.id"
          )?.toLong() ?: return null
      } else null

      UserAccount(
        accountId = id,
        email = email,
        name = name,
        patientId = patientId,
        professionalId = professionalId,
        password = password,
        authenticationToken = authToken,
        signInMethod = signInMethod,
        refreshToken = refreshToken
      )
    }
  }

  /**
   * Only the first account of the type is used; any others are ignored everywhere in this class.
   */
  fun findAccount(): Account? {
    val accounts = accountManager.getAccountsByType("co.torravel.mivemex.account")

    return if (accounts.isNotEmpty()) {
      accounts.first()
    } else null
  }

  /**
   * Emits the currently stored account together with later updates from [onAccountsUpdated].
   */
  fun observeAccount() =
    Flowable.merge(
      accountUpdates().toFlowable(),
      accountSubject
    )
      .subscribeOn(
        Schedulers.io()
      )

  /**
   * defer runs loadAccount again at each subscription on the io scheduler, not once when the
   * Single is built.
   */
  fun accountUpdates(): Single<Optional<UserAccount>> =
    Single.defer {
      Single.just(Optional.ofNullable(loadAccount()))
    }.subscribeOn(
      Schedulers.io()
    )

  fun removeAccount() {
    findAccount()?.let { account ->
      if (Build.VERSION.SDK_INT < 22) {
        accountManager.removeAccount(
          account,
          null,
          null
        )
      } else {
        AccountUtils.removeAccount(accountManager, account)
      }
    }
  }

  fun updateSession(session: AuthCredentials) {
    // Does nothing when no account exists. Expiry is written as UTC epoch seconds, the format
    // loadSession parses back.
    findAccount()?.let { account ->
      accountManager.setAuthToken(
        account,
        if (TextUtils.isEmpty(session.tokenType)) {
          "Bearer"
        } else {
          session.tokenType
        },
        session.authToken
      )
      accountManager.setUserData(
        account,
        "accountManager.session.client",
        session.client
      )
      accountManager.setUserData(
        account,
        "accountManager.session.uid",
        session.uid
      )
      accountManager.setUserData(
        account,
        "accountManager.session.expiry",
        DateTimeUtils.toLocalDateTime(session.expiry)
          .toEpochSecond(ZoneOffset.UTC).toString()
      )
    }
  }

  override fun onAccountsUpdated(accounts: Array<Account>) {
    val accountExists = accounts.any {
      it.type == "co.torravel.mivemex.account"
    }

    // If the account still exists but loadAccount returns null, nothing is emitted for this
    // update.
    if (!accountExists) {
      accountSubject.onNext(Optional.empty())
    } else {
      loadAccount()?.let { account ->
        accountSubject.onNext(Optional.of(account))
      }
    }

    // The job receives true when no account of this type remains.
    application.applicationScope.launch {
      ApplicationAccountsUpdateJob(
        !accountExists,
        application
      ).update()
    }
  }

  companion object Factory {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private var instance: MivemexAccountManager? = null

    fun getInstance(application: Application): MivemexAccountManager =
      let {
        if (instance == null) {
          instance = MivemexAccountManager(application)
        }
        instance!!
      }
  }
}
