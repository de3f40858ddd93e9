/*
 * Exposes a composable lambda returning label() of a ConsentLabelSourceC argument.
 */
package app.consent.ui2

import androidx.compose.runtime.Composable

val ConsentLabelE: @Composable (ConsentLabelSourceC) -> String = { it.label() }
