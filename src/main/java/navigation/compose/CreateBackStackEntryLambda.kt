package navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import R.J0_2

/**
 * Creates a [NavHostController] and restores it from the given saved state.
 */
internal class CreateBackStackEntryLambda(
    private val context: Context,
) : Function1<Bundle?, NavHostController> {
    public override fun invoke(p1: Bundle?): NavHostController {
        val ncntrlr = J0_2.a(context)

        // State is restored before returning, so callers always get an already restored
        // controller.
        ncntrlr.restoreState(p1)

        return ncntrlr
    }
}
