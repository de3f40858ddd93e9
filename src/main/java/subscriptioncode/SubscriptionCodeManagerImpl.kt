/*
 * Validates a subscription code through SubscriptionCodeService and maps the response to a
 * SubscriptionCode, suspending until the call completes. A RetrofitException marked as a client
 * error becomes SubscriptionCodeException.InvalidCodeException, which keeps the original as its
 * cause. Any other RetrofitException is rethrown unchanged.
 */
package subscriptioncode

import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.validatecode.data.exception.SubscriptionCodeException
import co.torravel.mivemex.validatecode.data.network.SubscriptionCodeService
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.rx3.await
import app.subscription.model.SubscriptionCode
import app.subscription.mapping.toSubscriptionCode
import valmeno.SubscriptionCodeApi

class SubscriptionCodeManagerImpl(
  private val service: SubscriptionCodeService,
  private val apiClient: ServiceProviderImpl
) : SubscriptionCodeApi {

  override suspend fun validateMivemexCareSubscriptionCode(code: String): SubscriptionCode {
    // Only RetrofitException is caught, so other failures reach the caller as thrown.
    return try {
      val subscriptionCode = service.validateMivemexCareSubscriptionCode(code).await()
      subscriptionCode.toSubscriptionCode()
    } catch (exception: RetrofitException) {
      if (exception.isClientError) {
        throw SubscriptionCodeException.InvalidCodeException("The code is not valid.", exception)
      }
      throw exception
    }
  }
}
