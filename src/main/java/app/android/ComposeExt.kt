/*
 * Opens a support email through emailIntent; when that returns false, it puts the address on the
 * clipboard and, on older Android versions, confirms the copy with a snackbar launched in the
 * given scope.
 */
package app.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.compose.material3.SnackbarHostState
import app.email.emailIntent
import app.snackbar.ToastVisuals
import co.torravel.mivemex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Copies supportEmail to the clipboard when emailIntent reports no way to open it.
 */
fun Context.openSupportEmailCompose(coroutineScope: CoroutineScope, snackbarHostState: SnackbarHostState, supportEmail: String) {
    val hasNoEmailIntent = !this.emailIntent(supportEmail)
    // Falls back to copying the address to the clipboard.
    if (hasNoEmailIntent) {
        val label = this.getString(R.string.support_email_clipboard_label)
        // The cast expects the clipboard service to be present, and the clip uses the localized
        // label with the raw address as its text.
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                label,
                supportEmail
            )
        )
        // Android 13 and later show their own notice when an app writes to the clipboard, so the
        // snackbar only appears below that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    ToastVisuals(getString(R.string.support_email_copied, supportEmail))
                )
            }
    }
}
