package app.analytics.access

import Eh.a_2
import Eh.e_2
import co.torravel.mivemex.analytics.worker.SendAppAccessWorker
import co.torravel.mivemex.patient.network.v2.PatientAppAccessRequest
import io.reactivex.rxjava3.functions.Function

/**
 * Sends app access analytics for the given patient id and then runs a follow-up
 * action for the same session.
 */
class SendAppAccessFunction(
	val worker: SendAppAccessWorker,
	val sessionId: String,
) : Function<Any?, Any?> {
	override fun apply(patient: Any?): Any? {
		// The upstream value must be a non-null Long patient id, or this cast throws.
		val patientId = (patient as Long)
		return a_2(
			worker.patientApi.sendAppAccessAnalytics(
				patientId,
				PatientAppAccessRequest(sessionId)
			),
			e_2(BackgroundTask(0, sessionId, worker)).f(io.reactivex.rxjava3.schedulers.Schedulers.single())
		)
	}
}
