package co.torravel.mivemex

import java.net.URL
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader

/**
 * Robolectric's native runtime, taking its fonts from its own archive. It looks them up as the class path's
 * resource folder `fonts/`, which the app's package `fonts` (`fonts/FontLoader`) answers first: the start
 * command's native graphics then find no system font. Registered in META-INF/services, above the default
 * loader's priority.
 */
class ArchiveFontsNativeRuntimeLoader : DefaultNativeRuntimeLoader() {
    @Synchronized
    override fun ensureLoaded() {
        val thread = Thread.currentThread()
        val classLoader = thread.contextClassLoader ?: javaClass.classLoader
        thread.contextClassLoader = object : ClassLoader(classLoader) {
            override fun getResource(name: String): URL? =
                (if (name == "fonts/") classLoader.getResources(name).toList().firstOrNull { it.protocol == "jar" } else null)
                    ?: super.getResource(name)
        }
        try {
            super.ensureLoaded()
        } finally {
            thread.contextClassLoader = classLoader
        }
    }
}
