/*
 * Loads one referral by id from the referral service on the primary dispatcher, awaits the Rx call
 * and copies the returned code and link into a PritaTor.
 */
package pritator.data

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import pritator.model.PritaTor

private suspend fun PritaTorStore.getRemoteReferral(referralId: Long): PritaTor =
    withContext(dispatcher.primary) {
        with(referralService.getReferrals(referralId).await().referralInfo) {
            PritaTor(
                code = code,
                referralLink = referralLink
            )
        }
    }
