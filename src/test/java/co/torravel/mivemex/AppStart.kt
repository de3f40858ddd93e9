package co.torravel.mivemex

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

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
}
