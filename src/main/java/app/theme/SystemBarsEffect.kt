package app.theme

import A1.J_2
import A1.d1_2
import app.state.l_2
import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Needs view.context to be an Activity, because invoke casts it. applySystemBars only builds this
 * after checking that.
 */
class SystemBarsEffect(
    val view: View,
    val statusBarColor: Long,
    val navigationBarColor: Long,
    val darkIcons: Boolean
) : () -> Unit {

    override fun invoke() {
        val window = (view.context as Activity).window
        window.statusBarColor = l_2.m(statusBarColor)
        window.navigationBarColor = l_2.m(navigationBarColor)

        val viewWrapper = J_2(view)

        // Pick the insets controller implementation for the running API level
        val sdk = Build.VERSION.SDK_INT
        // Window.getInsetsController exists only from API 30, so older API levels take the
        // window-based branches.
        val insetsController: d1_2.e_2
        if (sdk >= 30) {
            val controller = d1_2.d_2(window.insetsController, viewWrapper)
            insetsController = controller
            controller.c = window
        } else if (sdk >= 26) {
            insetsController = d1_2.c_2(window, viewWrapper)
        } else if (sdk >= 23) {
            insetsController = d1_2.b_2(window, viewWrapper)
        } else {
            insetsController = d1_2.a_2(window, viewWrapper)
        }

        insetsController.c(darkIcons)
        // The same darkIcons flag goes to both c and b.
        insetsController.b(darkIcons)
    }
}
