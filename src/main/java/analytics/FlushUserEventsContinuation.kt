/*
 * Holds the suspended state of MivemexEventsManagerImpl.flushUserEvents across suspension points.
 * It keeps the manager, the current user record, a list and an iterator over it, and invokeSuspend
 * re-enters the static method with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.util.ArrayList
import java.util.Iterator
import app.analytics2.UserWithUserAndEventProperties

class FlushUserEventsContinuation(val manager: MivemexEventsManagerImpl, completion: Continuation<*>) :
   ContinuationImpl(completion as Continuation<Any?>) {
   var spilledManager: MivemexEventsManagerImpl? = null
   var user: UserWithUserAndEventProperties? = null
   var iterator: Iterator<*>? = null
   var list: ArrayList<*>? = null
   var result: Any? = null
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result.value
      // Sets the sign bit of label while leaving the lower bits unchanged, then resumes the flush.
      this.label = this.label or Int.MIN_VALUE
      return MivemexEventsManagerImpl.flushUserEvents(manager, null, this)
   }
}
