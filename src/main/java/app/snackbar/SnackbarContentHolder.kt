package app.snackbar

/**
 * One shared SnackbarContentLambda instance, reused by every snackbarHost call.
 */
internal object SnackbarContentHolder {
    val content: Z.a_2 =
        Z.a_2(
            1008593556,
            SnackbarContentLambda.instance,
            false,
        )
}
