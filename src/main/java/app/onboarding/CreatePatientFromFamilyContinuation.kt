/*
 * Registers a patient through a company by sending one sign-up request that combines the profile,
 * the onboarding answers, the device and partner properties, and a required subscription code. The
 * call suspends on patientOnboardingService until the Rx result arrives. Unprocessable-entity
 * rejections are decoded from the JSON error body into a PatientSignUpException, and any other
 * RetrofitException is rethrown unchanged.
 */
package app.onboarding

import app.analytics3.BrandDiscoverySourceUserProperties
import app.analytics3.DeviceUserProperties
import dateformat.formatDate
import app.model.Measurement
import app.model.NewPatientForCompany
import app.onboarding2.toConcernRequest
import app.onboarding2.toMeasurementRequest
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.network.OnboardingDataRequest
import co.torravel.mivemex.patientonboarding.data.network.PatientFromFamilySignUpRequest
import co.torravel.mivemex.patientonboarding.data.network.PatientSignUpUnprocessableEntityResponse
import co.torravel.mivemex.patientonboarding.data.network.UserPropertiesRequest
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.rx3.await

/**
 * The TypeToken is created once and reused for each parse of the rejection body.
 */
private val CREATE_PATIENT_FROM_FAMILY_RESPONSE_TYPE = object : TypeToken<PatientSignUpUnprocessableEntityResponse>() {}
/**
 * Unlike the external-entity variant, this one takes no company or department data and no
 * referral, and the subscription code is required. The company is identified only by
 * patient.companyId.
 */
suspend fun PatientOnboardingManagerImpl.createPatientFromFamily(
    patient: NewPatientForCompany,
    onboardingId: String,
    concern: Concern?,
    secondaryConcerns: List<Concern>,
    measurements: List<Measurement>,
    userProperties: DeviceUserProperties,
    partnerUserProperties: BrandDiscoverySourceUserProperties?,
    subscriptionCode: String
) {
    // Only RetrofitException is caught, so exceptions from building the request or from other
    // failures propagate untouched.
    try {
        // The onboarding payload maps each concern and measurement one to one, and a null primary
        // concern stays null.
        val request = OnboardingDataRequest(
            onboardingId,
            concern?.toConcernRequest(),
            secondaryConcerns.map { it.toConcernRequest() },
            measurements.map { it.toMeasurementRequest() }
        )
        // The subscription is always sent, wrapping subscriptionCode directly, and await suspends
        // until the server replies or fails.
        patientOnboardingService.createPatientFromFamily(
            PatientFromFamilySignUpRequest(
                patient = PatientFromFamilySignUpRequest.Patient(
                    companyId = patient.companyId,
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
                subscription = PatientFromFamilySignUpRequest.Subscription(subscriptionCode)
            )
        ).await()
    } catch (e: RetrofitException) {
        // Only unprocessable-entity rejections are translated; everything else keeps its original
        // exception for the caller.
        if (!e.isUnprocessableEntity()) throw e

        // A missing error body throws a NullPointerException through !!, and a body that is not
        // valid JSON makes Gson throw. Neither exception is caught here.
        val errorResponse: PatientSignUpUnprocessableEntityResponse = Gson().fromJson(
            e.response.errorBody()!!.string(),
            CREATE_PATIENT_FROM_FAMILY_RESPONSE_TYPE.type
        )
        // invalid_company appears only in this mapping. Any code not listed, including a null one,
        // becomes GenericException, and every branch keeps e as the cause.
        throw when (errorResponse.error) {
            "email_already_registered" -> PatientSignUpException.EmailAlreadyRegisteredException(e)
            "invalid_email" -> PatientSignUpException.InvalidEmailException(e)
            "invalid_password" -> PatientSignUpException.InvalidPasswordException(e)
            "invalid_phone_number" -> PatientSignUpException.InvalidPhoneNumberException(e)
            "invalid_company" -> PatientSignUpException.InvalidCompanyException(e)
            else -> PatientSignUpException.GenericException(e)
        }
    }
}
