/*
 * Writes the review category rows of professional information through Room. insertAll wraps the
 * array in a ReviewCategoriesUpsertTask, which upserts each row through an INSERT adapter paired
 * with an UPDATE adapter keyed on id. deleteById removes every category row whose
 * professional_information_id equals the given id. Both operations suspend through
 * CoroutinesRoom.execute and share one database and one reusable delete statement.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.entity.SyvaZaReviewCategoryEntity;
import java.util.concurrent.Callable;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each upsert and each delete runs in its own transaction, through CoroutinesRoom.
 */
public final class ReviewCategoryDao implements SyvaZaReviewCategoryRoomDao {
    /**
     * A single reusable DELETE statement; each acquire in deleteById is matched by a release in a
     * finally block.
     */
    public final ReviewCategoryDeleteStatement deleteStatement;
    public final RoomDatabase __db;
    /**
     * ReviewCategoriesUpsertTask reads this field directly. Room's upsertion adapter tries the
     * INSERT first and runs the UPDATE when the insert fails on a unique constraint.
     */
    public final EntityUpsertionAdapter<SyvaZaReviewCategoryEntity> __upsertionAdapterOfMealPlanEntity;

    public ReviewCategoryDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__upsertionAdapterOfMealPlanEntity = new EntityUpsertionAdapter<>(new ReviewCategoryInsertAdapter(roomDatabase), new ReviewCategoryUpdateAdapter(roomDatabase));
        this.deleteStatement = new ReviewCategoryDeleteStatement(roomDatabase);
    }

    @Override
    public final Object insertAll(SyvaZaReviewCategoryEntity[] items, Continuation<? super kotlin.Unit> continuation) {
        // The array's runtime type must be SyvaZaReviewCategoryEntity[]. A plain
        // Object[] holding such entities still fails this cast with ClassCastException.
        SyvaZaReviewCategoryEntity[] entities = (SyvaZaReviewCategoryEntity[]) items;
        ReviewCategoriesUpsertTask task = new ReviewCategoriesUpsertTask(this, entities);
        // The inTransaction flag is true, so the task's own transaction is nested inside the one
        // that execute opens.
        return CoroutinesRoom.execute(this.__db, true, task, continuation);
    }

    @Override
    public final Object deleteById(final long syvaZaId, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement acquire = deleteStatement.acquire();
                // The id fills the statement's single placeholder. When no category row matches,
                // the delete affects zero rows and still succeeds.
                acquire.bindLong(1, syvaZaId);
                try {
                    __db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally hands the statement back for reuse even when
                    // the transaction throws.
                    deleteStatement.release(acquire);
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }
}
