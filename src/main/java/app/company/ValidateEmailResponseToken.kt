/*
 * Gson TypeToken subclass that supplies the generic type used to parse an unprocessable-entity
 * error body.
 */
package app.company

import co.torravel.mivemex.nutriumcare.signup.data.network.ValidateEmailUnprocessableEntityResponse
import com.google.gson.reflect.TypeToken

class ValidateEmailResponseToken: TypeToken<ValidateEmailUnprocessableEntityResponse>() {
}
