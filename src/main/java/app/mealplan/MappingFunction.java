/*
 * Provides Rx mapping steps chosen by kind: replacing the stored food table with a fetched list,
 * turning a meal plans response into parsers ordered by newest start, and mapping an error to
 * either a fallback value or a failed Single. transform() chains the parsing step with
 * TransactionMapper on the single scheduler, so a raw response becomes parsed plans and then
 * whatever TransactionMapper kind 1 returns.
 */
package app.mealplan;

import app.conversation2.TransactionMapper;
import app.database2.MivemexDatabase;
import app.message.model.Message;
import professional.ProfessionalProfile;
import app.conversation2.ConversationRepository;
import conversation.ConversationEntity;
import conversation.PatientConversationWithProfessional;
import misavex.mapping.MisaVexRepository;
import co.torravel.mivemex.mealplans.network.MealPlansResponse;
import co.torravel.mivemex.message.MessageDao;

import android.database.sqlite.SQLiteDatabase;


import java.util.Objects;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.List;

/**
 * Rx functions and transformers shared by several repositories, selected by kind
 */
public final class MappingFunction implements io.reactivex.rxjava3.functions.Function {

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
                // Delete and insert share one outer transaction. If either throws, endTransaction
                // runs without setTransactionSuccessful, and the previous rows remain instead of
                // an empty table.
                db.beginTransaction();
                try {
                    misaVexDao.deleteAll();
                    misaVexDao.insertOrReplaceInTx(foods);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // The same list is passed on downstream, so this step adds only the database
                // write.
                return foods;
            }
            case 2: {
                final MealPlansResponse response = (MealPlansResponse) obj;
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) object;
                mealPlanSyncContext.getClass();

                // Plans are sorted newest begin date first, and each is parsed into its own
                // MealPlanParser, so the returned list keeps that order: responses starting on
                // days 3, 9 and 5 come out as parsers for 9, 5 and 3.
                return (List) ((List) response.getMealPlans().stream()
                        .sorted(new MealPlanDateComparator(mealPlanSyncContext))
                        .collect(Collectors.toList())).stream()
                    .map(new MealPlanParserFunction(mealPlanSyncContext))
                    .collect(Collectors.toList());
            }
            default: {
                ProfessionalProfile fallback = (ProfessionalProfile) object;
                Throwable error = (Throwable) obj;
                io.reactivex.rxjava3.core.Single result;
                // network failures fall back to the given value, anything else is reported and rethrown
                if (error instanceof IOException) {
                    result = io.reactivex.rxjava3.core.Single.just(fallback);
                } else {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                    result = io.reactivex.rxjava3.core.Single.error(error);
                }
                return result;
            }
        }
    }

    /**
     * The meal plan sync chain (kind 0).
     */
    public io.reactivex.rxjava3.core.Single transform(io.reactivex.rxjava3.core.Single source) {

        switch (kind) {
            default:
                MealPlanSyncContext mealPlanSyncContext = (MealPlanSyncContext) this.target;
                mealPlanSyncContext.getClass();
                // observeOn(Schedulers.single()) moves both maps onto the one shared
                // single-threaded scheduler, so parsing and storing of an emission run in sequence
                // on that thread rather than the caller's.
                return source.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single())
                    .map(new MappingFunction(mealPlanSyncContext, 2))
                    .map(new TransactionMapper(mealPlanSyncContext, 1));

        }
    }
}
