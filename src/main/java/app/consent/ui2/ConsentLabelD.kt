/*
 * Exposes a composable lambda returning label() of a ConsentLabelSourceE argument.
 */
package app.consent.ui2

import androidx.compose.runtime.Composable

val ConsentLabelD: @Composable (ConsentLabelSourceE) -> String = { it.label() }
