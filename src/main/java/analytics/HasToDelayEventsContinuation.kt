/*
 * Holds the result and label of MivemexEventsManagerImpl.hasToDelayEventsWithUserPreferences while
 * it is suspended. invokeSuspend stores the outcome, sets the sign bit of label, and calls the
 * method again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HasToDelayEventsContinuation(val manager: MivemexEventsManagerImpl, completion: Continuation<*>) :
   ContinuationImpl(completion as Continuation<Any?>) {
   var result: Any? = null
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result.value
      this.label = this.label or Int.MIN_VALUE
      return MivemexEventsManagerImpl.hasToDelayEventsWithUserPreferences(manager, this)
   }
}
