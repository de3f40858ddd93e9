/*
 * Synchronises food diaries with the server as queued background work and writes the reply into
 * the local database. fetchData loads the diaries marked for sync and nests their meals,
 * components and choices into one request body. It sends that body, or calls syncGetFoodDiaries
 * when there is nothing to send, and parses each returned diary into the field lists.
 * updateDatabase saves those lists in one transaction, collecting the uuids and ids of rows to
 * delete and handing them to the DAOs along the way. Afterwards it flags diaries that still hold
 * unsynced meals. A successful run queues the meal attachment sync.
 */
package co.torravel.mivemex.fooddiaries.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.ixneno.IxneNo;
import co.torravel.mivemex.food.Food;
import co.torravel.mivemex.fooddiaries.network.FoodDiariesResponse;
import co.torravel.mivemex.privavex.PrivaVexDao;
import co.torravel.mivemex.privavex.network.PrivaVexParser;
import co.torravel.mivemex.privavex.network.PrivaVexResponse;
import co.torravel.mivemex.privavex.network.PrivaVexService;
import co.torravel.mivemex.fooddiarymeal.PrivaVexMealDao;
import co.torravel.mivemex.fooddiarymeal.network.PrivaVexMealResponse;
import co.torravel.mivemex.fooddiarymeal.service.PrivaVexMealAttachmentSyncService;
import co.torravel.mivemex.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.mivemex.fooddiarymealcomponent.PrivaVexBelteDorDao;
import co.torravel.mivemex.fooddiarymealcomponent.network.PrivaVexBelteDorResponse;
import co.torravel.mivemex.zalrimex.ZalriMex;
import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;

import java.util.ArrayList;
import java.util.List;

import l.i.a.f;

import t.a.a.h.j;
import app.core.shared.common.service.BaseSyncService;
import app.core.shared.common.database.AppComponent;
import app.core.shared.common.sync.BroadcastHelper;
import app.core.shared.diary.DiaryDay;
import app.core.shared.diarymeal.FoodDiaryEntry;

public class FoodDiariesUpdateService extends BaseSyncService {

    private static final String EXTRA_BOOLEAN = "food_diaries_update_service.extra_boolean";
    /**
     * True when queued from the network receiver. When there is nothing local to send, it makes
     * fetchData return NO_DATA without sending a request.
     */
    public boolean forceUpdate;
    public PrivaVexService privaVexService;

    /**
     * Diaries loaded for upload by fetchData; collectRemovedMeals walks them again during
     * updateDatabase.
     */
    public List<DiaryDay> privaVexList;
    public List<DiaryDay> foodDiaries;
    public List<FoodDiaryEntry> privaVexMeals;
    public List<PrivaVexBelteDor> mealComponents;
    public List<ZalriMex> belteDorChoices;
    public List<Food> foods;
    public List<IxneNo> commonMeasures;

    /**
     * Filled by the collect methods during updateDatabase and cleared at the start of each
     * fetchData.
     */
    public List<String> mealUuidsToDelete;
    public List<String> componentUuidsToDelete;
    public List<Long> choiceIdsToDelete;

    /**
     * Stores the flag in the intent for onHandleWork to read and passes job id 22256 to
     * f.enqueueWork.
     */
    public static void enqueueUpdate(Context context, boolean update) {
        Intent intent = new Intent(context, FoodDiariesUpdateService.class);
        intent.putExtra(EXTRA_BOOLEAN, update);

        BaseSyncService.logStartService(FoodDiariesUpdateService.class);
        f.enqueueWork(context, FoodDiariesUpdateService.class, 22256, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // fetchData empties and fills these lists, and updateDatabase reads them afterwards.
        foodDiaries = new ArrayList<>();
        privaVexMeals = new ArrayList<>();
        mealComponents = new ArrayList<>();
        belteDorChoices = new ArrayList<>();
        foods = new ArrayList<>();
        commonMeasures = new ArrayList<>();

        privaVexList = new ArrayList<>();
        mealUuidsToDelete = new ArrayList<>();
        componentUuidsToDelete = new ArrayList<>();
        choiceIdsToDelete = new ArrayList<>();
    }

    @Override
    public void onHandleWork(Intent intent) {
        // Read before super.onHandleWork, so the flag is already set for anything that call runs;
        // a missing extra counts as false.
        forceUpdate = intent.getBooleanExtra(EXTRA_BOOLEAN, false);
        super.onHandleWork(intent);
    }

    @Override
    public void updateDatabase() {
        AppComponent component = ((Application) getApplicationContext()).getAppComponent();
        SQLiteDatabase db = component.database;
        PrivaVexDao privaVexDao = component.privaVexDao;
        PrivaVexMealDao privaVexMealDao = component.privaVexMealDao;
        PrivaVexBelteDorDao belteDorDao = component.privaVexBelteDorDao;
        org.greenrobot.greendao.AbstractDao zalriMexDao = component.zalriMexDao;
        org.greenrobot.greendao.AbstractDao foodDao = component.foodDao;
        org.greenrobot.greendao.AbstractDao ixneNoDao = component.ixneNoDao;

        // Existing meals and components are read before the transaction, so they show the database
        // as it was before this run's saves.
        List<FoodDiaryEntry> existingMeals = privaVexMealDao.t();
        List<PrivaVexBelteDor> existingComponents = belteDorDao.t();

        db.beginTransaction();
        try {
            // Diaries are saved first and meals linked to them before the meals are written, then
            // components are linked to the saved meals. Each deletion list is built just before
            // the call that consumes it.
            DiaryDay.saveAll(privaVexDao, foodDiaries);
            FoodDiaryEntry.linkFoodDiaries(privaVexDao, privaVexMeals);

            collectRemovedMeals();
            // Example: stored synced meals A and B plus unsynced C, and a reply holding A. The
            // list gets A and B, then A is removed, leaving B; C is never queued because it is
            // unsynced.
            collectRemovedMealsFromList(existingMeals);
            privaVexMealDao.G(mealUuidsToDelete);


            FoodDiaryEntry.saveAll(privaVexMealDao, privaVexMeals);

            PrivaVexBelteDor.linkPrivaVexMeals(privaVexMealDao, mealComponents);
            collectRemovedComponents(existingComponents);

            collectRemovedChoices();
            // collectRemovedChoices runs before PrivaVexBelteDor.saveAll because it looks up the
            // stored component rows by uuid to find their current choices.
            zalriMexDao.i(null, choiceIdsToDelete);

            belteDorDao.G(componentUuidsToDelete);

            PrivaVexBelteDor.saveAll(belteDorDao, mealComponents);
            zalriMexDao.p(belteDorChoices);

            foodDao.p(foods);
            ixneNoDao.p(commonMeasures);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            q.h.b.k.d.a().c(e);
        } finally {
            db.endTransaction();
        }

        // Mark diaries that still hold unsynced meals as unsynced
        ArrayList<DiaryDay> diaryDays = (ArrayList<DiaryDay>) privaVexDao.t();
        // This runs after endTransaction whether or not the writes committed. A diary with several
        // unsynced meals goes through C once for each such meal.
        for (DiaryDay day : diaryDays) {
            day.refresh();
            for (FoodDiaryEntry privaVexEntry : day.getPrivaVexMeals(true)) {
                if (!privaVexEntry.synced) {
                    day.synced = false;
                    privaVexDao.C(day);
                }
            }
        }
    }

    /**
     * In each uploaded diary, a meal that is unsynced and flagged deleted queues its uuid, all its
     * component uuids and their choice ids. Separately, any unsynced deleted component queues its
     * own uuid and choice id, so a component of a deleted meal can be queued twice.
     */
    public final void collectRemovedMeals() {
        for (DiaryDay diary : privaVexList) {
            for (FoodDiaryEntry meal : diary.getPrivaVexMeals(true)) {
                if (!meal.synced && meal.deleted) {
                    mealUuidsToDelete.add(meal.uuid);
                    for (PrivaVexBelteDor component : meal.getPrivaVexMealComponents(true)) {
                        componentUuidsToDelete.add(component.uuid);
                        if (component.getZalriMex() != null) {
                            choiceIdsToDelete.add(component.getZalriMex().id);
                        }
                    }
                }
                for (PrivaVexBelteDor component : meal.getPrivaVexMealComponents(true)) {
                    if (!component.synced && component.deleted) {
                        componentUuidsToDelete.add(component.uuid);
                        if(component.getZalriMex() != null) {
                            choiceIdsToDelete.add(component.getZalriMex().id);
                        }

                    }
                }
            }
        }
    }

    /**
     * Queues every stored synced component, then removes the uuids the server returned; unsynced
     * stored components are never queued. remove drops one occurrence per returned uuid.
     */
    public final void collectRemovedComponents(List<PrivaVexBelteDor> mealComponentsInDb) {
        for (PrivaVexBelteDor component : mealComponentsInDb) {
            if (component.synced) {
                componentUuidsToDelete.add(component.uuid);
            }
        }

        for (PrivaVexBelteDor component : mealComponents) {
            componentUuidsToDelete.remove(component.uuid);
        }
    }

    /**
     * For each component in the reply, finds the stored row with the same uuid, using only the
     * first match. If that row's choice has no remoteId, the choice's local id is queued.
     * Components with no stored row, or whose choice has a remoteId, add nothing.
     */
    public final void collectRemovedChoices() {
        for (PrivaVexBelteDor component : mealComponents) {
            Context applicationContext = getApplicationContext();
            String uuid = component.uuid;
            PrivaVexBelteDorDao dao = ((Application) applicationContext.getApplicationContext()).getAppComponent().privaVexBelteDorDao;
            t.a.a.h.h queryBuilder = new t.a.a.h.h<>(dao);
            j condition = PrivaVexBelteDorDao.Properties.Uuid.eq(uuid);
            j[] moreConditions = new j[0];
            queryBuilder.a.a(condition, moreConditions);
            List results = queryBuilder.i();
            PrivaVexBelteDor entry = null;
            if (results.size() > 0) {
                entry = (PrivaVexBelteDor) results.get(0);
            }
            if (entry != null) {
                ZalriMex choice = entry.getZalriMex();
                if (choice != null && (choice.remoteId == null)) {
                    choiceIdsToDelete.add(choice.id);
                }
            }
        }
    }

    public final void collectRemovedMealsFromList(List<FoodDiaryEntry> existingMeals) {
        for (FoodDiaryEntry entry : existingMeals) {
            if (entry.synced) {
                mealUuidsToDelete.add(entry.uuid);
            }
        }

        for (FoodDiaryEntry entry : privaVexMeals) {
            mealUuidsToDelete.remove(entry.uuid);
        }
    }

    @Override
    public int fetchData() {
        this.foodDiaries.clear();
        privaVexMeals.clear();
        mealComponents.clear();
        belteDorChoices.clear();
        foods.clear();
        commonMeasures.clear();
        mealUuidsToDelete.clear();
        componentUuidsToDelete.clear();
        choiceIdsToDelete.clear();
        privaVexList = DiaryDay.loadForSync(this);

        ArrayList<PrivaVexResponse> foodDiaries = new ArrayList<>();

        if (!privaVexList.isEmpty()) {
            for (DiaryDay diaryDay : privaVexList) {
                PrivaVexResponse privaVexResponse = new PrivaVexResponse(diaryDay);
                ArrayList<PrivaVexMealResponse> meals = new ArrayList<>();
                for (FoodDiaryEntry meal : diaryDay.getPrivaVexMeals(true)) {
                    PrivaVexMealResponse mealResponse = new PrivaVexMealResponse(meal);
                    ArrayList<PrivaVexBelteDorResponse> components = new ArrayList<>();
                    for (PrivaVexBelteDor component : meal.getPrivaVexMealComponents(true)) {
                        PrivaVexBelteDorResponse componentResponse = new PrivaVexBelteDorResponse(component);
                        if (component.getZalriMex() != null) {
                            ZalriMex choice = component.getZalriMex();
                            componentResponse.setZalriMex(new ZalriMexResponse(choice));
                        }
                        components.add(componentResponse);
                    }
                    mealResponse.setPrivaVexMealComponents(components);
                    meals.add(mealResponse);
                }
                privaVexResponse.setPrivaVexMeals(meals);
                foodDiaries.add(privaVexResponse);
            }
        }

        FoodDiariesResponse diariesBody = new FoodDiariesResponse(foodDiaries);

        // With forceUpdate and nothing to upload, no request is sent. Without forceUpdate, an
        // empty body calls syncGetFoodDiaries instead of syncFoodDiaries.
        if (forceUpdate && privaVexList.isEmpty()) {
            return BroadcastHelper.NO_DATA;
        }

        int result = BroadcastHelper.SUCCESS;

        try {
            FoodDiariesResponse response;
            if (diariesBody.getFoodDiaries().isEmpty()) {
                response = privaVexService.syncGetFoodDiaries();
            } else {
                response = privaVexService.syncFoodDiaries(diariesBody, null);
            }

            List<PrivaVexResponse> responseList = response.getFoodDiaries();
            // The first diary whose parse is not SUCCESS returns that status at once, leaving the
            // lists holding the diaries parsed before it; an empty reply returns SUCCESS.
            for (PrivaVexResponse privaVexResponse1 : responseList) {
                PrivaVexParser privaVexParser = new PrivaVexParser(privaVexResponse1);
                result = privaVexParser.parsePrivaVex();

                if (result != BroadcastHelper.SUCCESS) {
                    return result;
                }

                this.foodDiaries.add(privaVexParser.getPrivaVex());
                privaVexMeals.addAll(privaVexParser.getPrivaVexMeals());
                mealComponents.addAll(privaVexParser.getPrivaVexMealComponents());
                belteDorChoices.addAll(privaVexParser.getBelteDorChoices());
                foods.addAll(privaVexParser.getFoods());
                commonMeasures.addAll(privaVexParser.getCommonMeasures());
            }

            return result;
        } catch (Exception e) {
            result = BroadcastHelper.ERROR;
        }
        return result;
    }

    @Override
    public void onUpdateSuccess() {
        super.onUpdateSuccess();

        f.enqueueWork(this, PrivaVexMealAttachmentSyncService.class, 22257,
                new Intent(this, PrivaVexMealAttachmentSyncService.class));
    }

    @Override
    public String getServiceId() {
        return "service.food_diaries.update";
    }
}
