/*
 * Runs the ticket-challenge upsert for one array inside an explicit transaction on the DAO's
 * database; TicketChallengeDaoImpl.insertAll hands it to Room.
 */
package app.database.dao;

import app.data.entity.TicketChallengeEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpsertChallengesCallable implements Callable<Unit> {
    public final TicketChallengeDaoImpl dao;
    public final TicketChallengeEntity[] challenges;

    public UpsertChallengesCallable(TicketChallengeDaoImpl ticketChallengeDaoImpl, TicketChallengeEntity[] ticketChallengeEntityArr) {
        this.dao = ticketChallengeDaoImpl;
        this.challenges = ticketChallengeEntityArr;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // Each challenge is inserted or, when its id already exists, updated. A failure skips
            // setTransactionSuccessful, so endTransaction rolls back the whole array.
            this.dao.upsertAdapter.upsert(this.challenges);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
