package co.torravel.mivemex.preference.data.network

import wg.b_2

data class ResendConfirmationInstructionsUnprocessableEntityResponse(@field:b_2("errors") val errors: List<Error>) {
    /**
     * retryAt is nullable and kept as raw text, so parse it before comparing times.
     */
    data class Error(@field:b_2("code") val code: String, @field:b_2("retry_at") val retryAt: String?)
}
