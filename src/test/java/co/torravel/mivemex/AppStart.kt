package co.torravel.mivemex

import account.MivemexAccountManager
import account.SessionAuthenticator
import android.app.Service
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.account.data.network.AuthService
import kotlinx.coroutines.runBlocking
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What Android does at a process start that Robolectric leaves out. */
object AppStart {

    /**
     * Creates the content providers that the manifest declares (Firebase's init provider among
     * them), as Android does before the app's first component runs.
     */
    fun installProviders(application: android.app.Application) {
        val providers = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
    }

    /**
     * Creates the services that the manifest declares and hands their binders to bindService, as
     * Android does (Robolectric connects a bound service with no binder unless told which).
     */
    fun installServices(application: android.app.Application) {
        val services = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        for (info in services) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Service>
            val service = Robolectric.buildService(type).create().get()
            shadowOf(application).setComponentNameAndServiceForBindService(
                ComponentName(application.packageName, info.name), service.onBind(Intent())
            )
        }
    }

    /** Signs [email] in as the sign-in screen does; the account manager keeps the account and its session. */
    fun signIn(application: Application, email: String, password: String) = runBlocking {
        val retrofit = (application.generatedComponent() as AppComponent).retrofitProvider.get()
        val (account, credentials) = SessionAuthenticator(retrofit.create(AuthService::class.java), retrofit, ServiceProviderImpl())
            .signInWithEmailPassword(email, password)
        MivemexAccountManager.getInstance(application).saveAccount(account, credentials)
    }
}
