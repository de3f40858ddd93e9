/*
 * Resolves a ConsentTypeInfo's labelRes through stringResource, so it must run during composition.
 */
package app.consent.ui2

import app.lordarex.ConsentTypeInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

public val ConsentResourceLabel: @Composable (ConsentTypeInfo) -> String = { stringResource(it.labelRes) }
