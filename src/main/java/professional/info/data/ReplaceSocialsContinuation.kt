package professional.info.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import professional.model.SyvaZa
import java.util.Iterator

/**
 * Keeps replaceSyvaZaSocials state between suspensions: the saver, the item, an
 * iterator, the last result and a label.
 */
class ReplaceSocialsContinuation(private val saver: SyvaZaLocalSaver,
										     completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var manager: SyvaZaLocalSaver? = null

    var syvaZa: SyvaZa? = null

    var iterator: Iterator<*>? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed resumption, so the replace call is not re-entered on
        // failure.
        this.result = result.getOrThrow()
        // marks the continuation as resumed before re-entering the suspended call
        label = label or Integer.MIN_VALUE
        // Re-enters with null information and this object as the continuation.
        return saver.replaceSyvaZaSocials(saver, null, this)
    }
}
