/*
 * Hosts dialog content for one back stack entry. The entry is installed as the view model store,
 * lifecycle and saved state owner. attachContent then reads that owner back, fetches a
 * DialogHostViewModel scoped to it, and wraps the content in a saveable state provider under the
 * view model's key.
 */
package navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import java.lang.ref.WeakReference

@Composable
public fun DialogHost(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // These providers must enclose attachContent, which reads LocalViewModelStoreOwner and would
    // otherwise get an outer owner.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        attachContent(saveableStateHolder, content)
    }
}


@Composable
public fun attachContent(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // Owners with a default factory supply their own creation extras; any other owner gets empty
    // extras.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // The view model keeps the key under which the content's state is saved
    val viewModel = viewModel(
        DialogHostViewModel::class.java,
        viewModelStoreOwner,
        key = null,
        extras = extras,
    )

    // The weak reference lets the holder be garbage collected while the view model still lives; it
    // is replaced on every recomposition.
    viewModel.holder = WeakReference(saveableStateHolder)
    saveableStateHolder.SaveableStateProvider(viewModel.key, content)
}
