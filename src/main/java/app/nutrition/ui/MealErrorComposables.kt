package app.nutrition.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas for the section title items, created once.
 */
internal object MealErrorComposables {
    /**
     * Both lambdas are built once, when this object is first used, and shared afterwards.
     */
    val errorMessageLambda: ComposableLambda = composableLambdaInstance(-635141264, false, MealErrorMessageLambda)

    val errorHintLambda: ComposableLambda = composableLambdaInstance(1085571038, false, MealErrorHintLambda)
}
