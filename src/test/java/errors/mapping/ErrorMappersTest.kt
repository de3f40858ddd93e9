/*
 * Exercises the error helpers on known errors. NetworkErrorMapper and PatientNotFoundMapper are
 * checked for the worker results they produce. reportErrors is checked for passing an HTTP error
 * through. ErrorPredicates and isServerError are checked for how they classify errors, and
 * ErrorMessages for the string resources it picks. Errors are built both as retrofit2-based
 * RetrofitException and as retrofit 1 RetrofitError, and the helpers are checked against both.
 */
package errors.mapping

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import co.torravel.mivemex.R
import co.torravel.mivemex.exceptions.NoNetworkException
import co.torravel.mivemex.exceptions.PatientNotFoundException
import co.torravel.mivemex.util.restclient.RetrofitException
import errors.ErrorMessages
import errors.isServerError
import errors.reportErrors
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.RetrofitError
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ErrorMappersTest {

    /**
     * Wraps a bare error response with the given status and an empty body; for example, http(401)
     * stands for an unauthorized reply.
     */
    private fun http(code: Int) = RetrofitException.fromResponse(Response.error<Any>(code, "".toResponseBody()))

    /**
     * A NETWORK-kind exception with an IOException cause and no response; the mappers treat it as
     * retryable, as asserted below.
     */
    private fun network() = RetrofitException("offline", null, RetrofitException.Kind.NETWORK, IOException())

    /**
     * Chains the network mapper and then the patient-not-found mapper; an error that neither one
     * maps stays an error, and blockingGet rethrows it.
     */
    private fun Single<ListenableWorker.Result>.result(): ListenableWorker.Result = onErrorResumeNext(NetworkErrorMapper).onErrorResumeNext(PatientNotFoundMapper).blockingGet()

    @Test
    fun workerErrorsMapToRetryOrFailureAndOthersPassOn() {
        assertEquals(ListenableWorker.Result.retry(), Single.error<ListenableWorker.Result>(network()).result())
        assertEquals(ListenableWorker.Result.retry(), Single.error<ListenableWorker.Result>(NoNetworkException()).result())
        assertEquals(ListenableWorker.Result.failure(), Single.error<ListenableWorker.Result>(PatientNotFoundException()).result())
        val other = IllegalStateException()
        // Catches the rethrown exception so identity can be checked: the very same instance, not a
        // wrapper.
        val passed = try {
            Single.error<ListenableWorker.Result>(other).result()
            null
        } catch (e: IllegalStateException) {
            e
        }
        assertTrue(passed === other)
        // reportErrors leaves the stream failing with the original HTTP error, whose status is
        // checked below.
        val reported = try {
            Single.error<ListenableWorker.Result>(http(401)).reportErrors().blockingGet()
            null
        } catch (e: RetrofitException) {
            e
        }
        // The !! on reported fails the test if no RetrofitException was thrown.
        assertEquals(401, reported!!.response!!.code())
    }

    @Test
    fun errorsAreSortedIntoNetworkUnauthorizedServerAndOther() {
        val legacyNetwork = RetrofitError.networkError("http://127.0.0.1/", IOException())
        assertTrue(ErrorPredicates.isNetworkError(legacyNetwork))
        assertTrue(ErrorPredicates.isUnauthorizedError(http(401)))
        // 403 is not counted as unauthorized, so the next line finds it under the other errors.
        assertFalse(ErrorPredicates.isUnauthorizedError(http(403)))
        assertTrue(ErrorPredicates.isOtherError(http(403)))
        assertTrue(http(503).isServerError())
        // 503 counts as a server error, but 404 does not, and neither does a network error that
        // has no response.
        assertFalse(http(404).isServerError())
        assertFalse(network().isServerError())
        // An unrelated exception is not handled, while a network RetrofitException is.
        assertFalse(ErrorPredicates.isHandled(IllegalStateException()))
        assertTrue(ErrorPredicates.isHandled(network()))
    }

    @Test
    fun errorsGiveTheMessageOfTheirStatus() {
        // Builds a retrofit 1 HTTP error with the given status, an empty reason, and no body or
        // converter.
        fun legacyHttp(status: Int) = RetrofitError.httpError(
            "http://127.0.0.1/", retrofit.client.Response("http://127.0.0.1/", status, "", emptyList(), null), null, null
        )
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The !! fails the test if toErrorMessage returns null, which means no message for that
        // error.
        fun message(e: Throwable) = context.getString(ErrorMessages.toErrorMessage(e)!!.stringId)
        assertEquals(context.getString(R.string.error_network), message(network()))
        assertEquals(context.getString(R.string.error_http_code_401), message(legacyHttp(401)))
        assertEquals(context.getString(R.string.error_http_code_413), message(legacyHttp(413)))
        // Both a 500 and an UNEXPECTED RetrofitException fall back to the default message.
        assertEquals(context.getString(R.string.error_default), message(legacyHttp(500)))
        assertEquals(context.getString(R.string.error_default), message(RetrofitException("x", null, RetrofitException.Kind.UNEXPECTED, null)))
        // A retrofit2 404 and an unrelated exception get no message at all.
        assertNull(ErrorMessages.toErrorMessage(http(404)))
        assertNull(ErrorMessages.toErrorMessage(IllegalStateException()))
    }
}
