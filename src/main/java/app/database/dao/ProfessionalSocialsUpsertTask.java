/*
 * Upserts an array of social entities in one transaction when run as a Callable. It uses the
 * database and the upsertion adapter held by the given ProfessionalSocialsDao, and it commits only
 * if upsert returns without throwing.
 */
package app.database.dao;

import app.data.entity.SyvaZaSocialEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ProfessionalSocialsUpsertTask implements Callable<Unit> {
    public final SyvaZaSocialEntity[] items;
    public final ProfessionalSocialsDao dao;

    public ProfessionalSocialsUpsertTask(ProfessionalSocialsDao professionalSocialsDao, SyvaZaSocialEntity[] items) {
        this.dao = professionalSocialsDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__upsertionAdapterOfMealPlanEntity.upsert(this.items);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction always runs; if upsert threw, setTransactionSuccessful was skipped
            // and the changes roll back.
            this.dao.__db.endTransaction();
        }
    }
}
