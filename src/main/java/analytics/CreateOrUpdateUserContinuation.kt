/*
 * Holds the suspended state of MivemexEventsManagerImpl.createOrUpdateCurrentUser between
 * resumptions. Its fields keep the manager, JSON elements, a long and other values across
 * suspension points, and invokeSuspend re-enters the static method with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package analytics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import com.google.gson.JsonElement

class CreateOrUpdateUserContinuation(val manager: MivemexEventsManagerImpl, completion: Continuation<*>) :
   ContinuationImpl(completion as Continuation<Any?>) {
   var spilledManager: MivemexEventsManagerImpl? = null
   var spilledValue: Any? = null
   var spilledObject: Any? = null
   var firstElement: JsonElement? = null
   var secondElement: JsonElement? = null
   var longValue: Long = 0L
   var result: Any? = null
   var label: Int = 0

   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result.value
      // Sets the sign bit of label before re-entering, leaving the lower bits intact for the
      // static method to read.
      this.label = this.label or Int.MIN_VALUE
      return MivemexEventsManagerImpl.createOrUpdateCurrentUser(manager, null, this)
   }
}
