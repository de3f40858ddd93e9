package app.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Draws each snackbar the host shows. ToastVisuals go to renderToast, and any other visuals fall
 * back to the material Snackbar.
 */
internal class SnackbarContentLambda {
    @Composable
    operator fun invoke(data: SnackbarData) {
        val visuals = data.visuals

        if (visuals is ToastVisuals) {
            // Each callback is rebuilt when data changes, so it acts on the current data, not an
            // earlier one.
            val onDismiss = remember(data) { { data.dismiss() } }
            val onAction = remember(data) { { data.performAction() } }

            // The modifier is left at its default, while both callbacks are always passed.
            SnackbarComposables.renderToast(
                visualsData = visuals,
                onDismiss = onDismiss,
                onAction = onAction,
            )
        } else {
            Snackbar(data)
        }
    }

    companion object {
        val instance: SnackbarContentLambda = SnackbarContentLambda()
    }
}
