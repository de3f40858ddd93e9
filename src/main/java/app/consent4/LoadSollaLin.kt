package app.consent4

import app.lordarex.SollaLinManagerImpl

/**
 * The cast needs a SollaLinManagerImpl; reading runs on its own dispatcher.
 */
internal suspend fun GalbeTorViewModel.loadSollaLin() =
    (lordaRexManager as SollaLinManagerImpl).getSollaLin()
