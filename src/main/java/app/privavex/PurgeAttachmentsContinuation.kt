package app.privavex

internal class PurgeAttachmentsContinuation(private val manager: PrivaVexManager2) {
    /**
     * The whole purge is delegated to the manager.
     */
    suspend fun invokeSuspend() {
        return manager.purgeAttachments()
    }
}
