/*
 * Holds the state of PatientConversationActivity.saveAndSendMessage between suspensions: the
 * message being sent, the activity, the last resume value and the resume point in label.
 * invokeSuspend records the value, flags the label and calls back into the function with this
 * object, so the function continues from that point.
 */
package app.conversation.injection

import app.message.model.Message
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PatientConversationActivity.saveAndSendMessage; ContinuationImpl is internal to the standard library.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class SaveAndSendMessageContinuation(
    @JvmField val hostActivity: PatientConversationActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var messageState: Message? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var activity: PatientConversationActivity? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells saveAndSendMessage that it is being resumed
        label = label or Int.MIN_VALUE
        // Returns either the function's final result or the coroutine-suspended marker if the
        // function suspends again.
        return PatientConversationActivity.accessSaveAndSendMessage(hostActivity, null, false, this)
    }
}
