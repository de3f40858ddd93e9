package session

import appointment.AppointmentDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/** The payment requests stored on this device, each under the id of its appointment. */
interface HistoryRepository {

    /** The payment request of appointment [id]; empty when none is stored. */
    fun loadById(id: Long): Maybe<AppointmentDetails>

    /** Stores [paymentRequest], replacing the row with its id. */
    fun save(paymentRequest: AppointmentDetails): Completable

    fun delete(paymentRequest: AppointmentDetails): Completable
}
