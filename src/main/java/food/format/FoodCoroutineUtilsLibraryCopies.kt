// Library code that R8 had merged into FoodCoroutineUtils (Compose's LaunchedEffect wiring,
// kotlinx.coroutines' withTimeoutOrNull internals, a Gson ObjectConstructor), moved here unchanged.
// The real libraries serve these; this file stays out of the build.
package food.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.food.Food
import com.google.gson.internal.m_2
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import vi.M0_2
import vi.Q_2
import vi.a0_2
import vi.u0_2
import vi.u_2
import z.k_2
import z.o_2

/**
 * The toggle state starts false and survives recomposition. LaunchedEffect runs the o_2 built from
 * key and that state when this enters composition, and cancels and relaunches it whenever key
 * changes.
 */
@Composable
fun rememberToggleState(key: k_2): MutableState<Boolean> {
    val toggleState = remember { mutableStateOf(false) }
    val effect = o_2(key, toggleState, null)
    LaunchedEffect(key, effect)
    return toggleState
}

class FoodCoroutineUtilsLibraryCopies() : m_2 {

    companion object {
        suspend fun <T> withTimeoutOrNull(t: Long, block: suspend CoroutineScope.() -> T): T? =
            when {
                // A limit of zero or below gives null at once, and block never runs.
                t <= 0L -> null
                else -> {
                    var timeoutCoroutine: M0_2<T?, T?>? = null
                    try {
                        // M0_2 is built from t and the caller's continuation uCont, and is kept in
                        // timeoutCoroutine for the identity test in the catch. When
                        // withTimeoutCatching returns COROUTINE_SUSPENDED, the caller suspends;
                        // otherwise its value is this call's result.
                        suspendCoroutineUninterceptedOrReturn { uCont ->
                            withTimeoutCatching(M0_2<T?, T?>(t, uCont).also { timeoutCoroutine = it }, block)
                        }
                    } catch (e: TimeoutCancellationException) {
                        // Only the timeout of this call yields null
                        if (e.m !== timeoutCoroutine) throw e
                        null
                    }
                }
            }

        fun <T> withTimeoutCatching(
            coroutine: M0_2<T, T>,
            block: suspend CoroutineScope.() -> T
        ): Any? {
            val dispatcher = coroutine.p.context
            val event = Q_2.d(dispatcher).t0(coroutine.q, coroutine, coroutine.o)

            // This is done before block starts, so it comes first even when block finishes without
            // suspending.
            coroutine.q0(a0_2(event))

            val result: Any? = try {
                // coroutine is both block's receiver scope and its completion, and block starts on
                // this thread with no dispatch. A throwable it throws before suspending is caught
                // and handed to u_2 instead of escaping.
                block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
            } catch (e: Throwable) {
                u_2(e, false)
            }
            // Block suspended, so its outcome arrives later through coroutine as completion, and
            // the caller suspends too.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val resumeResult = coroutine.l0(result)
            if (resumeResult === u0_2.b) return COROUTINE_SUSPENDED
            return when (resumeResult) {
                is u_2 -> {
                    val cause = resumeResult.a
                    // a failure other than this coroutine's own timeout is rethrown
                    if (cause !is TimeoutCancellationException || cause.m !== coroutine) throw cause
                    // Only this call's own timeout reaches here: a throwable that block itself
                    // threw is rethrown, and any other result is returned.
                    if (result is u_2) throw result.a
                    result
                }
                else -> u0_2.a(resumeResult)
            }
        }
    }

    /**
     * Each call gives a new empty map; since it has no comparator, its keys must be mutually
     * Comparable.
     */
    override fun e(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

}
