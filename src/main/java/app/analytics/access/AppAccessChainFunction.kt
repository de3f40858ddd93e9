package app.analytics.access

import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.analytics.worker.SendAppAccessWorker
import io.reactivex.rxjava3.functions.Function

/**
 * Chains the execution after a precondition check: loads the current patient id
 * and sends app access analytics for it.
 */
class AppAccessChainFunction(
	val worker: SendAppAccessWorker,
	val sessionId: String,
) : Function<Any?, Any?> {
	override fun apply(preconditionResult: Any?): Any? {
		// The precondition value must be a Boolean or null, or this cast throws; the patient id
		// comes from the repository, not from this value.
		val patientlessCondition = (preconditionResult as Boolean?)
		// flatMap ensures we get the patient and then call sendAppAccessAnalytics with that id
		return io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
			(worker.patientRepository as PatientRepositoryImpl).observePatientChanges(),
			SendAppAccessFunction(
				worker,
				sessionId,
			)
		)
	}
}
