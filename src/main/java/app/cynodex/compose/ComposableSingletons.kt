/*
 * Holds one shared composable lambda that wraps the empty column content, created once under a
 * fixed key.
 */
package app.cynodex.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    public val reviewLambda: ComposableLambda =
        composableLambdaInstance(-1078129325, false, EmptyColumnContentLambda.instance)
}
