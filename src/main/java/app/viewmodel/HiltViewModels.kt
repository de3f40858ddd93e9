/*
 * Builds a Hilt view-model factory for a composable. It returns null when the owner has no default
 * factory. Otherwise it climbs the current context's ContextWrapper chain until it finds a
 * ComponentHost, then passes that context and the owner's default factory to
 * HiltViewModelFactory.d.
 */
package app.viewmodel

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.back.ComponentHost

@Composable
fun createHiltViewModelFactory(
    owner: ViewModelStoreOwner
): dagger.hilt.android.internal.lifecycle.HiltViewModelFactory? {
    if (owner !is HasDefaultViewModelProviderFactory) return null

    var context: Context = LocalContext.current
    val delegateFactory = owner.defaultViewModelProviderFactory
    // Each step unwraps one baseContext. Reaching a context that is not a ContextWrapper before
    // any ComponentHost ends the loop with an IllegalStateException.
    while (true) {
        if (context !is ContextWrapper) {
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory but instead " +
                        "found: $context"
            )
        }
        if (context is ComponentHost) return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.d(context, delegateFactory)
        context = context.baseContext
    }
}
