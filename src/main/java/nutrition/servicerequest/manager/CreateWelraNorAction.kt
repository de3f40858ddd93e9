/*
 * Books a nutrition service request for a student from a draft: the draft's date is reformatted
 * and sent with the other draft fields, and the returned request is mapped to NutritionRequest. An
 * HTTP failure has its error body parsed with Gson and becomes a typed exception chosen by the
 * body's code, while any other RetrofitException is rethrown unchanged. The method therefore
 * either returns a request or throws.
 */
package nutrition.servicerequest.manager

import kotlinx.coroutines.rx3.await
import app.database.DateTimeUtils
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.AppointmentAlreadyBookedException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.CantCreateNutritionServiceRequestsException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.CompanyNotActiveException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.GenericException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.InvalidValmeNoSubscriptionException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.NoMoreFreeAppointmentsException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.ServiceIsOnlyForNewClientsException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.SlotUnavailableException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.SubscriptionMissingException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.UnknownException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.UserDidntAcceptTermsAndConditionsException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.UserHasUnconfirmedRequestsException
import co.torravel.mivemex.welranor.data.network.CreateWelraNorFailResponse
import co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsRequest
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import db.WelraNorData
import nutrition.model.NutritionRequest
import welranor.mapping.toServiceRequest
import transition.ViewUtils

internal class CreateWelraNorAction(
    private val manager: WelraNorManagerImpl,
    private val studentId: Long,
    private val draft: WelraNorData
) {

    suspend operator fun invoke(): NutritionRequest {
        try {
            // The stored date string goes through OffsetDateTime so that the value sent is the
            // text ViewUtils.formatOffsetDateTime produces, not the stored text.
            val fromDate = DateTimeUtils.toOffsetDateTime(draft.formattedRequestDate)
            val formattedFrom = ViewUtils.formatOffsetDateTime(fromDate)
            // The request fields are positional, so their order must match the
            // NutritionServiceRequestsRequest constructor; await suspends until the Rx call
            // finishes and rethrows its error into the catch below.
            val response = manager.remoteService.createNutritionServiceRequests(
                this.studentId,
                NutritionServiceRequestsRequest(
                    draft.workplaceId,
                    formattedFrom,
                    draft.languageId,
                    draft.observations,
                    draft.timeZone,
                    draft.professionalId,
                    draft.specialtyId
                )
            ).await()

            return response.nutrition_service_request.toServiceRequest()
        } catch (exception: RetrofitException) {
            // Only HTTP errors carry an error body to parse; every other RetrofitException
            // propagates as it is.
            if (!exception.isHttpError()) throw exception
            // The error body is read once as a string and parsed into CreateWelraNorFailResponse;
            // with no error body the !! throws NullPointerException, and a body Gson cannot parse
            // makes Gson throw in place of a typed exception.
            val failResponse: CreateWelraNorFailResponse = Gson().fromJson(
                exception.response.errorBody()!!.string(),
                CreateWelraNorFailResponseTypeToken().type
            )
            // Each known server code maps to its own exception, carrying the server's error text
            // and the original exception as cause; for example "slot_unavailable" yields
            // SlotUnavailableException, and "invalid_partner_patient_subscription" yields
            // InvalidValmeNoSubscriptionException. Any other code, a null one included, gives
            // GenericException with an empty message.
            throw when (failResponse.code) {
                "no_more_free_appointments" -> NoMoreFreeAppointmentsException(failResponse.error, exception)
                "subscription_missing" -> SubscriptionMissingException(failResponse.error, exception)
                "company_not_active" -> CompanyNotActiveException(failResponse.error, exception)
                "user_has_unconfirmed_requests" -> UserHasUnconfirmedRequestsException(failResponse.error, exception)
                "slot_unavailable" -> SlotUnavailableException(failResponse.error, exception)
                "user_didnt_accept_terms_and_conditions" -> UserDidntAcceptTermsAndConditionsException(
                    failResponse.error,
                    exception
                )
                "appointment_already_booked" -> AppointmentAlreadyBookedException(failResponse.error, exception)
                "service_is_only_for_new_clients" -> ServiceIsOnlyForNewClientsException(failResponse.error, exception)
                "cant_create_nutrition_service_requests" -> CantCreateNutritionServiceRequestsException(
                    failResponse.error,
                    exception
                )
                "invalid_partner_patient_subscription" -> InvalidValmeNoSubscriptionException(
                    failResponse.error,
                    exception
                )
                "unknown" -> UnknownException(failResponse.error, exception)
                else -> GenericException("", exception)
            }
        }
    }
}
