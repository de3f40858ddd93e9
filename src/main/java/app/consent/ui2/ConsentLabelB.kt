/*
 * Exposes a composable lambda returning label() of a ConsentLabelSourceB argument.
 */
package app.consent.ui2

import androidx.compose.runtime.Composable

val ConsentLabelB: @Composable (ConsentLabelSourceB) -> String = { it.label() }
