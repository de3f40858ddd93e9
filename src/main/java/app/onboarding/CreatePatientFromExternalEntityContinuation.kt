/*
 * Registers a patient who belongs to an external entity by building one sign-up request and
 * sending it through patientOnboardingService. The request combines the patient profile,
 * onboarding answers, device and partner properties, and the optional company, department,
 * subscription and referral data. The call suspends until the Rx result arrives. When the server
 * rejects the request as an unprocessable entity, the JSON error body is read and its error code
 * is mapped to a specific PatientSignUpException. Any other RetrofitException is rethrown
 * unchanged.
 */
package app.onboarding

import app.analytics3.BrandDiscoverySourceUserProperties
import app.analytics3.DeviceUserProperties
import dateformat.formatDate
import app.model.Measurement
import app.model.NewPatientForExternalEntity
import app.model.PritaTor
import app.model.Subscription
import app.onboarding2.toConcernRequest
import app.onboarding2.toMeasurementRequest
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.Department
import co.torravel.mivemex.patientonboarding.data.network.OnboardingDataRequest
import co.torravel.mivemex.patientonboarding.data.network.PatientFromExternalEntitySignUpRequest
import co.torravel.mivemex.patientonboarding.data.network.PatientSignUpUnprocessableEntityResponse
import co.torravel.mivemex.patientonboarding.data.network.UserPropertiesRequest
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.rx3.await

/**
 * The TypeToken is built once at file level and reused for every parse; the anonymous subclass
 * holds the target type that Gson needs for deserialisation.
 */
private val CREATE_PATIENT_FROM_EXTERNAL_ENTITY_RESPONSE_TYPE = object : TypeToken<PatientSignUpUnprocessableEntityResponse>() {}
/**
 * Returns Unit on success, so callers learn of failure only through exceptions. As an extension of
 * PatientOnboardingManagerImpl it uses that class's patientOnboardingService.
 */
suspend fun PatientOnboardingManagerImpl.createPatientFromExternalEntity(
    companyName: String?,
    department: Department?,
    patient: NewPatientForExternalEntity,
    onboardingId: String,
    concern: Concern?,
    secondaryConcerns: List<Concern>,
    measurements: List<Measurement>,
    userProperties: DeviceUserProperties,
    partnerUserProperties: BrandDiscoverySourceUserProperties?,
    subscription: Subscription?,
    referral: PritaTor?
) {
    // The try covers building the request as well as sending it, but only RetrofitException is
    // caught, so any other exception thrown here reaches the caller as is.
    try {
        // A null primary concern is sent as null, while empty secondary-concern or measurement
        // lists become empty lists, with one request entry per item.
        val request = OnboardingDataRequest(
            onboardingId,
            concern?.toConcernRequest(),
            secondaryConcerns.map { it.toConcernRequest() },
            measurements.map { it.toMeasurementRequest() }
        )
        // await suspends until the Rx source completes, and an error it emits is rethrown here,
        // where the catch below can handle it.
        patientOnboardingService.createPatientFromExternalEntity(
            PatientFromExternalEntitySignUpRequest(
                valmeNoCompany = PatientFromExternalEntitySignUpRequest.ValmeNoCompany(
                    companyName = companyName,
                    department = department?.let {
                        // The department code is always sent; free text is added only for
                        // Department.Other, lowercased and then trimmed, so "  Sales Team "
                        // becomes "sales team".
                        PatientFromExternalEntitySignUpRequest.ValmeNoCompany.Department(
                            code = department.code,
                            other = (department as? Department.Other)?.text?.lowercase()?.trim()
                        )
                    }
                ),
                patient = PatientFromExternalEntitySignUpRequest.Patient(
                    partnerExternalId = patient.partnerExternalId,
                    email = patient.email,
                    name = patient.name,
                    genderId = patient.gender.code,
                    password = patient.password,
                    country = patient.countryAlpha2Code,
                    administrativeDivision = patient.administrativeDivision,
                    birthdate = patient.birthdate.formatDate(),
                    appointmentLanguageId = patient.appointmentLanguage.id,
                    phoneNumber = patient.phoneNumber
                ),
                onboardingData = request,
                userProperties = UserPropertiesRequest(
                    userProperties.os,
                    userProperties.osVersion,
                    userProperties.deviceVersion,
                    userProperties.appVersion,
                    userProperties.screenResolution,
                    userProperties.language,
                    partnerUserProperties?.brandDiscoverySource,
                    partnerUserProperties?.otherBrandDiscoverySource,
                    false
                ),
                subscription = subscription?.let { PatientFromExternalEntitySignUpRequest.Subscription(it.voucher) },
                pritaTor = referral?.let { PatientFromExternalEntitySignUpRequest.PritaTor(it.code) }
            )
        ).await()
    } catch (e: RetrofitException) {
        // Failures other than unprocessable-entity, such as network or server errors, keep their
        // original exception so callers can handle them separately.
        if (!e.isUnprocessableEntity()) throw e

        // The body is read with !!, so a missing error body throws a NullPointerException. Reading
        // the body consumes it, which is why it is parsed only once. Malformed JSON makes Gson
        // throw, and that exception is not caught here.
        val errorResponse: PatientSignUpUnprocessableEntityResponse = Gson().fromJson(
            e.response.errorBody()!!.string(),
            CREATE_PATIENT_FROM_EXTERNAL_ENTITY_RESPONSE_TYPE.type
        )
        // Every branch keeps the RetrofitException as the cause. An unknown or null error code
        // falls to GenericException; for example, "invalid_subscription_code" yields
        // InvalidSubscriptionCode. This mapping also handles patient_already_registered, the two
        // subscription-code errors and patient_not_subscribed, which the family sign-up does not.
        throw when (errorResponse.error) {
            "email_already_registered" -> PatientSignUpException.EmailAlreadyRegisteredException(e)
            "patient_already_registered" -> PatientSignUpException.PatientAlreadyRegisteredException("There's already an account registered for that patient", e)
            "invalid_email" -> PatientSignUpException.InvalidEmailException(e)
            "invalid_password" -> PatientSignUpException.InvalidPasswordException(e)
            "invalid_phone_number" -> PatientSignUpException.InvalidPhoneNumberException(e)
            "unusable_subscription_code" -> PatientSignUpException.UnusableSubscriptionCode(e)
            "invalid_subscription_code" -> PatientSignUpException.InvalidSubscriptionCode(e)
            "patient_not_subscribed" -> PatientSignUpException.PatientNotSubscribed("The subscription status for the partner patient with the given partner_external_id is EXPIRED.", e)
            else -> PatientSignUpException.GenericException(e)
        }
    }
}
