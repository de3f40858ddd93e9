package co.torravel.mivemex

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * What an Android process has and the test JVM lacks (surefire's listener, pom.xml): a default
 * uncaught-exception handler. Crashlytics, once installed, hands each uncaught exception on to the
 * default handler, and with none it exits the JVM; this one prints the exception, as the JVM does.
 */
class ProcessDefaults : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Exception in thread \"${thread.name}\"")
            error.printStackTrace()
        }
    }
}
