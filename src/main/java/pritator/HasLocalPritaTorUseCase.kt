package pritator

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import pritator.data.PritaTorManager
import pritator.data.PritaTorStore

/**
 * The eligibility check is delegated to IsPritaTorAllowedUseCase.
 */
class HasLocalPritaTorUseCase(
  val repository: IsPritaTorAllowedUseCase,
  store: PritaTorStore,
  settings: ServiceProviderImpl,
) {
  val store: PritaTorManager = store
  val settings: ServiceProvider = settings

  /** Whether the patient may refer others and a referral to share is stored (hasLocalPritaTorContinuation). */
  suspend operator fun invoke(): Boolean = hasLocalPritaTorContinuation(this)
}
