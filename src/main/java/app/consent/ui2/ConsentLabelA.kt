/*
 * Exposes a composable lambda returning label() of a ConsentLabelSource argument.
 */
package app.consent.ui2

import androidx.compose.runtime.Composable

val ConsentLabelA: @Composable (ConsentLabelSource) -> String = { it.label() }
