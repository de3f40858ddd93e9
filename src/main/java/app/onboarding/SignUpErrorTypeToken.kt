package app.onboarding

import co.torravel.mivemex.patientonboarding.data.network.PatientSignUpUnprocessableEntityResponse
import com.google.gson.reflect.TypeToken

/**
 * Helper to deserialize [PatientSignUpUnprocessableEntityResponse] responses.
 */
class SignUpErrorTypeToken : TypeToken<PatientSignUpUnprocessableEntityResponse>()
