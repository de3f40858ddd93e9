package app.database.dao;

import app.data.entity.TicketChallengeDailyRecordEntity;

import java.util.concurrent.Callable;

public final class UpsertRecordsCallable implements Callable {
    public final TicketChallengeDailyRecordDaoImpl dao;
    public final TicketChallengeDailyRecordEntity[] records;

    public UpsertRecordsCallable(TicketChallengeDailyRecordDaoImpl dao, TicketChallengeDailyRecordEntity[] records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Object call() {
        u2.u_2 __db = this.dao.database;
        u2.u_2 __db_1 = this.dao.database;
        __db.c();
        try {
            this.dao.upsertionAdapter.b(this.records);
            __db_1.p();
            return kotlin.Unit.INSTANCE;
        } finally {
            __db_1.k();
        }
    }
}
