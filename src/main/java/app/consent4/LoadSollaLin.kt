package app.consent4

import app.lordarex.LordaRexManagerImpl
import kotlinx.coroutines.withContext

/**
 * Both casts need a LordaRexManagerImpl; reading runs on settingsSource's dispatcher.
 */
private suspend fun GalbeTorViewModel.loadSollaLin() =
    withContext((lordaRexManager as LordaRexManagerImpl).settingsSource.dispatcher()) { (lordaRexManager as LordaRexManagerImpl).getLordaRexEx() }
