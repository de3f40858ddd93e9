/*
 * Exposes one shared composable that hands each snackbar's data to SnackbarContentLambda.instance.
 */
package app.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object SnackbarContentHolder {
    val content: @Composable (SnackbarData) -> Unit =
        { data -> SnackbarContentLambda.instance(data) }
}
