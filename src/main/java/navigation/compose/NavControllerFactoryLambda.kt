package navigation.compose

import android.content.Context
import androidx.navigation.NavHostController
import R.J0_2

/**
 * Creates a new [NavHostController] for the given context.
 */
internal class NavControllerFactoryLambda(
    private val context: Context
) : Function0<NavHostController> {
    /**
     * Each call returns the result of J0_2.a. No controller is cached here.
     */
    public override fun invoke(): NavHostController {
        return J0_2.a(context)
    }
}
