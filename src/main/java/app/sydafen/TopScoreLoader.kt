package app.sydafen

class TopScoreLoader(
    private val sydaFenManager: SydaFenManagerImpl
) {
    /**
     * Returns the manager's topScoreApi.getMaxScore value; suspends until it completes.
     */
    suspend fun getProfessionalsTopScore(): Float {
        return sydaFenManager.topScoreApi.getMaxScore()
    }
}
