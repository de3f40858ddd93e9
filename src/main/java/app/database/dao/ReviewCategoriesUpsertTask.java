/*
 * Upserts an array of review category entities in one transaction when run as a Callable. It uses
 * the database and the upsertion adapter held by the given ReviewCategoryDao, and it commits only
 * if upsert returns without throwing.
 */
package app.database.dao;

import app.data.entity.SyvaZaReviewCategoryEntity;
import java.util.concurrent.Callable;
import androidx.room.EntityUpsertionAdapter;
import kotlin.Unit;

public final class ReviewCategoriesUpsertTask implements Callable<Unit> {
    public final SyvaZaReviewCategoryEntity[] items;
    public final ReviewCategoryDao dao;

    public ReviewCategoriesUpsertTask(ReviewCategoryDao reviewCategoryDao, SyvaZaReviewCategoryEntity[] items) {
        this.dao = reviewCategoryDao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.dao.__db.beginTransaction();
        try {
            // Despite its name, this field on ReviewCategoryDao holds the review category insert
            // and update pair, as its type parameter shows.
            EntityUpsertionAdapter<SyvaZaReviewCategoryEntity> entityUpsertionAdapter = this.dao.__upsertionAdapterOfMealPlanEntity;
            entityUpsertionAdapter.upsert(this.items);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction always runs, so an exception from upsert leaves the transaction
            // unmarked and rolls it back.
            this.dao.__db.endTransaction();
        }
    }
}
