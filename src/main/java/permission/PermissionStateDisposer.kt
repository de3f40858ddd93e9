/*
 * Sets the holder's launcher to null on dispose. After that, requestPermission for notifications
 * throws until a new launcher is assigned.
 */
package permission

import androidx.compose.runtime.DisposableEffectResult

class PermissionStateDisposer(private val holder: PermissionStateHolder) : DisposableEffectResult {
    override fun dispose() {
        holder.launcher = null
    }

}
