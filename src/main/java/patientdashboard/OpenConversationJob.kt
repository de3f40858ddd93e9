/*
 * Opens the patient conversation screen once for each id emitted by the view model's
 * unvalidatedMealsFlow.
 */
package patientdashboard

import android.content.Intent
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cada emisión del flujo crea un [Intent] con el id de la conversación emitido como extra y lanza la
 * [PatientConversationActivity] correspondiente.
 */
internal class OpenConversationJob(private val fragment: PatientDashboardWidgetsFragment) {

    suspend fun invokeSuspend() {
        fragment.viewModel.unvalidatedMealsFlow.collect(OpenConversationCollector(fragment))
    }

    class OpenConversationCollector(
        private val fragment: PatientDashboardWidgetsFragment
    ) : FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            // Any Number is narrowed to Long, so a fractional value is truncated, e.g. 12.9
            // becomes 12, and the id is then passed as its decimal string "12" rather than as a
            // long extra.
            val conversationId = value.toLong()
            val intent = Intent(
                fragment.requireContext(),
                PatientConversationActivity::class.java
            ).apply {
                putExtra("parcelable.conversation.id", conversationId.toString())
            }
            fragment.startActivity(intent)
        }
    }
}
