/*
 * Holds a single stored composable that passes the selected flag and callback to SwitchOption.
 */
package app.form

import androidx.compose.runtime.Composable

internal object SwitchOptionLambda {
// switch option lambda
val instance: @Composable (Boolean, (Boolean) -> Unit) -> Unit = {
selected, onItemSelected -> SwitchOption(selected, onItemSelected) }
}
