/*
 * Forwards the suspend call directly to the manager's purgeAttachments.
 */
package app.privavex

internal class PurgeAttachmentsContinuation(private val manager: PrivaVexManagerImpl) {
    suspend fun invokeSuspend() {
        return manager.purgeAttachments()
    }
}
