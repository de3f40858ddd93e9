package app.nutrition.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas for the search results title and subtitle items, created once.
 */
internal object MealComposables {
    /**
     * Built once on first access of this object and shared by every caller.
     */
    val titleLambda: ComposableLambda = composableLambdaInstance(409108400, false, MealTitleLambda)

    val subtitleLambda: ComposableLambda = composableLambdaInstance(2122219065, false, MealSubtitleLambda)
}
