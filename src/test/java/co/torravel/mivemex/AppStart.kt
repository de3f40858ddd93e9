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
import android.os.Looper
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers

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

    /** Idles the main looper until [done] holds (at most [timeoutMillis]): work that a screen starts on other threads. */
    fun idleUntil(timeoutMillis: Long = 60_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Runs the worker [type] as WorkManager would once its constraints are met (the network one never
     * is under Robolectric): built by the app's own worker factory, with [input].
     */
    fun runWorker(application: Application, type: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default,
            WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } })
        val result = application.workManagerConfiguration.workerFactory.createWorker(application, type.name, parameters)!!.startWork()
        // The main looper runs meanwhile: work that hops to the main thread would otherwise wait forever.
        val deadline = System.currentTimeMillis() + 60_000
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return result.get()
    }

    /**
     * A patient's process start against the stand-in server (a new one on a free port, or the one at [baseUrl]): the manifest's
     * services and providers, the patient signed in and synced (their data as the dashboard loads it).
     */
    fun startAsPatient(application: Application, email: String, password: String, baseUrl: String = stubs.server.StubServer.start()) {
        System.setProperty(stubs.server.StubServer.BASE_URL_PROPERTY, baseUrl)
        // The services first: Firebase's providers bind its sessions service from a background thread.
        installServices(application)
        installProviders(application)
        signIn(application, email, password)
        (application.generatedComponent() as AppComponent).patientDataSourceProvider.get().sync().blockingGet()
    }

    /**
     * Forgets the JobIntentService enqueuers of earlier tests: JobIntentService keeps each service's enqueuer, with the
     * JobScheduler of the context it first saw, in a static map that outlives the test's Application, so a later test's
     * work would go to an earlier test's scheduler.
     */
    fun forgetJobIntentEnqueuers() {
        androidx.core.app.JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** The signed-in patient's professional, fetched and stored as the patient's sync does (reminders show their avatar). */
    fun syncPatientsProfessional(application: Application) = runBlocking {
        (application.generatedComponent() as AppComponent).syncPatientDataUseCase().patientApi()
    }
}
