package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Callers get their dispatchers through this interface, so implementations can substitute them.
 * Declared in Java so that Kotlin callers may read each dispatcher either as getPrimary() or as
 * primary, as both forms are used.
 */
public interface ServiceProvider {

    MainCoroutineDispatcher getMain();

    CoroutineDispatcher getPrimary();

    CoroutineDispatcher getSecondary();

    /** The dispatcher for blocking I/O, which callers ask for as io(): the secondary one. */
    default CoroutineDispatcher io() {
        return getSecondary();
    }

}
