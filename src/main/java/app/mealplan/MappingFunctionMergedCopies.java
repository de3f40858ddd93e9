package app.mealplan;

import android.database.sqlite.SQLiteDatabase;
import app.measurement.MeasurementRepository;
import app.ui.ResolveTitleContinuation;
import co.torravel.mivemex.measurement.MeasurementDao;
import java.util.List;
import mapping.MappingAdapter;
import shoppinglist.ShoppingListRepository;
import shoppinglist.ShoppingListSyncFunction;

/**
 * Branches that R8 had merged into MappingFunction, moved here unchanged: the measurements store
 * (kind 3) and the shopping list transform, which nothing in the program builds, and which name
 * MeasurementRepository, mapping.MappingAdapter and app.ui.ResolveTitleContinuation. Not in the build.
 */
final class MappingFunctionMergedCopies {
    public final int kind;
    public final Object target;

    MappingFunctionMergedCopies(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public Object apply(Object obj) {
        Object object = this.target;
        switch (kind) {
            case 3: {
                List measurements = (List) obj;

                SQLiteDatabase sqListe = (SQLiteDatabase) ((MeasurementRepository) object).database.getDatabase().getRawDatabase();
                // The IsSync query and the insert of the new measurements share one transaction,
                // so a failure in either leaves the previous rows in place.
                sqListe.beginTransaction();
                try {
                    org.greenrobot.greendao.AbstractDao measurementDao = ((MeasurementRepository) object).database.measurementDao;
                    measurementDao.getClass();
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
                    queryBuilder.where(
                        MeasurementDao.Properties.IsSync
                            .eq(true),
                        new org.greenrobot.greendao.query.WhereCondition[0]
                    );
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                    // The dao's identity scope is cleared together with the table change, so it
                    // cannot keep entries for rows replaced here.
                    measurementDao.detachAll();

                    measurementDao.insertOrReplaceInTx(measurements);

                    sqListe.setTransactionSuccessful();
                } finally {
                    sqListe.endTransaction();
                }

                return measurements;
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    public io.reactivex.rxjava3.core.Single transform(io.reactivex.rxjava3.core.Single source) {
        switch (kind) {
            default:
                ShoppingListRepository repository = (ShoppingListRepository) this.target;
                repository.getClass();

                // Stages run from the innermost outwards: MappingAdapter, then the sync function,
                // then the callback dispatcher.
                return source
                    .map(new MappingAdapter(3))
                    .map(new ShoppingListSyncFunction(repository, 1))
                    .map(new ResolveTitleContinuation(repository, 4));
        }
    }
}
