/*
 * Wraps BrowserScreenContent once as a shared, untracked composable lambda.
 */
package app.patient

import androidx.compose.runtime.internal.ComposableLambdaImpl


object BrowserScreenHolder {

    val browserContent: ComposableLambdaImpl = ComposableLambdaImpl(-1380297504, false, BrowserScreenContent)

}
