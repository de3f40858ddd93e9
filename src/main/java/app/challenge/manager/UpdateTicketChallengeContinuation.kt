/*
 * Converts a ticket challenge to its entity and passes it to the ticket DAO's insertAll, outside
 * any transaction.
 */
package app.challenge.manager

import challenge.TicketChallenge
import challenge.mapping.toTicketChallengeEntity

suspend fun ChallengeManagerImpl.updateTicketChallenge(ticketChallenge: TicketChallenge) {
    ticketChallengeDao.insertAll(ticketChallenge.toTicketChallengeEntity())
}
