package app.mealplan;

import app.ui.CallbackDispatcher;
import app.conversation2.TransactionMapper;
import app.database2.MivemexDatabase;
import app.measurement.MeasurementRepository;
import app.message.model.Message;
import professional.ProfessionalProfile;
import app.conversation2.ConversationRepository;
import conversation.ConversationEntity;
import conversation.PatientConversationWithProfessional;
import misavex.mapping.MisaVexRepository;
import co.torravel.mivemex.mealplans.network.MealPlansResponse;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.measurement.MeasurementDao;
import mapping.MappingAdapter;
import shoppinglist.ShoppingListRepository;
import shoppinglist.ShoppingListSyncFunction;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;

import java.util.Objects;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.List;

/**
 * Rx functions and transformers shared by several repositories, selected by kind
 */
public final class MappingFunction implements io.reactivex.rxjava3.functions.Function {

    /**
     * kind has separate meanings in apply and transform. For example, apply kind 0 maps
     * conversations, while transform kind 0 builds the meal plan sync chain.
     */
    public final int kind;
    public final Object target;

    public MappingFunction(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Object object = this.target;
        switch (kind) {
            case 1: {
                List foods = (List) obj;

                MivemexDatabase database = ((MisaVexRepository) object).client;
                SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
                org.greenrobot.greendao.AbstractDao misaVexDao = database.misaVexDao;
                // Both dao calls either commit together or roll back together. Without
                // setTransactionSuccessful, endTransaction discards every change.
                db.beginTransaction();
                try {
                    misaVexDao.deleteAll();
                    misaVexDao.insertOrReplaceInTx(foods);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return foods;
            }
            case 2: {
                final MealPlansResponse response = (MealPlansResponse) obj;
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) object;
                mealPlanSyncContext.getClass();

                // Plans are sorted newest first, then each is parsed into its own MealPlanParser,
                // so the output keeps that order.
                return (List) ((List) response.getMealPlans().stream()
                        .sorted(new MealPlanDateComparator(mealPlanSyncContext))
                        .collect(Collectors.toList())).stream()
                    .map(new MealPlanParserFunction(mealPlanSyncContext))
                    .collect(Collectors.toList());
            }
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
            case 4: {
                ProfessionalProfile fallback = (ProfessionalProfile) object;
                Throwable error = (Throwable) obj;
                io.reactivex.rxjava3.core.Single result;
                // network failures fall back to the given value, anything else is reported and rethrown
                if (error instanceof IOException) {
                    result = io.reactivex.rxjava3.core.Single.just(fallback);
                } else {
                    // Non-network errors are reported and then propagate downstream unchanged.
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                    result = io.reactivex.rxjava3.core.Single.error(error);
                }
                return result;
            }
            default:
                return ShoppingListRepository.parseShoppingList((ShoppingListResponse) obj);
        }
    }

    /**
     * Uses this object's kind: 0 for the meal plan sync chain, and anything else for the shopping
     * list chain.
     */
    public io.reactivex.rxjava3.core.Single transform(io.reactivex.rxjava3.core.Single source) {

        switch (kind) {
            case 0:
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) this.target;
                mealPlanSyncContext.getClass();
                // The innermost stage runs first: first the source operator, then MappingFunction
                // kind 2, which sorts and parses, then TransactionMapper.
                return source.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single())
                    .map(new MappingFunction(mealPlanSyncContext, 2))
                    .map(new TransactionMapper(mealPlanSyncContext, 1));

            default:
                ShoppingListRepository repository = (ShoppingListRepository) this.target;
                repository.getClass();

                // Stages run from the innermost outwards: MappingAdapter, then the sync function,
                // then the callback dispatcher.
                return source
                    .map(new MappingAdapter(3))
                    .map(new ShoppingListSyncFunction(repository, 1))
                    .map(new CallbackDispatcher(repository, 4));
        }
    }
}
