/*
 * Exposes a composable lambda returning label() of a ConsentLabelSourceD argument.
 */
package app.consent.ui2

import androidx.compose.runtime.Composable

val ConsentLabelC: @Composable (ConsentLabelSourceD) -> String = { it.label() }
