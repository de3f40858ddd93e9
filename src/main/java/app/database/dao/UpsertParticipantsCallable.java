/*
 * The work unit that ParticipantDao.insertAll hands to Room. call upserts every participant
 * through the DAO's adapter inside one transaction, which commits only when the whole array
 * succeeds.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import app.data.entity.ParticipantEntity;
import kotlin.Unit;

public final class UpsertParticipantsCallable implements Callable<Unit> {

    public final ParticipantDao dao;
    public final ParticipantEntity[] participants;

    public UpsertParticipantsCallable(ParticipantDao dao, ParticipantEntity[] participants) {
        this.dao = dao;
        this.participants = participants;
    }

    @Override
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            dao.upsertAdapter.upsert(participants);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
