/*
 * Awaits the stream call, then rechecks the connection state.
 */
package fitness.viewmodel

import kotlinx.coroutines.rx3.await

suspend fun FitnessDataViewModel.disconnect() {
    googleClientProvider.createStreams()
        .await()

    observeConnection()
}
