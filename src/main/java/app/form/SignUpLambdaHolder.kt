package app.form

/**
 * Re-exposes the single SignUpItemLambda instance. No new lambda is created here.
 */
internal object SignUpLambdaHolder {
// reference to the item lambda
val signUpLambda = SignUpItemLambda.instance
}
