/*
 * Implements the recipe DAO on Room. Each suspend read builds a RoomSQLiteQuery and runs it
 * through CoroutinesRoom.execute, inside a Callable that maps cursor rows to RecipeEntity objects
 * and then closes the cursor and releases the query. getRecipeById also collects recipe ids into
 * LongSparseArray maps and passes them to the loaders, which fill the mapped lists in place. Steps
 * are loaded directly, while components first load their choices. In that path the loaders run
 * inside getRecipeById's transaction. deleteAll is the one blocking method and uses a shared
 * compiled statement.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.PreparationStepEntity;
import app.data.entity.RecipeComponentChoiceEntity;
import app.data.entity.RecipeComponentEntity;
import app.data.entity.RecipeComponentWithRecipeComponentChoices;
import app.data.entity.RecipeEntity;
import app.data.entity.RecipeWithPreparationStepsWithRecipeComponents;
import androidx.room.util.RelationUtil;
import binding.BindingUtil;
import sql.SqlBuilderUtil;
import androidx.collection.LongSparseArray;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import query.CollectionHasher;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Data access for recipes. The list reads only reach recipes that are linked to a meal plan
 * through its components and choices. The single-recipe read also loads the recipe's preparation
 * steps and components. Writes go through an insert/update adapter pair, and deleteAll deletes
 * the whole table.
 */
public final class RecipeDaoImpl implements RecipeRoomDao {
    public final Converters dateConverter = new Converters();
    /**
     * Every query, transaction and statement in this class runs against this one database.
     */
    public final RoomDatabase database;
    /**
     * Built once. acquire hands back its compiled DELETE, and release must follow each use so
     * later calls can reuse it.
     */
    public final DeleteAllRecipesStatement deleteAllStatement;
    /**
     * Room's EntityUpsertionAdapter tries the insert adapter first and falls back to the update
     * adapter when the insert hits a unique-constraint conflict.
     */
    public final EntityUpsertionAdapter<RecipeEntity> recipeUpserter;

    /**
     * Both adapters and the delete statement are bound to the same database passed in here.
     */
    public RecipeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteAllStatement = new DeleteAllRecipesStatement(roomDatabase);
        this.recipeUpserter = new EntityUpsertionAdapter<>(new RecipeInsertAdapter(roomDatabase), new RecipeUpdateAdapter(roomDatabase));
    }

    /**
     * Returns recipes referenced by any choice in a draft meal plan, each once. The query takes no
     * arguments, hence the count of 0 when it is acquired from Room's pool.
     */
    @Override
    public final Object getDraftMealPlanRecipes(Continuation<? super List<RecipeEntity>> continuation) {
        // The join chain walks recipe, choice, component, meal, plan version and plan, and keeps
        // rows whose plan has is_draft = 1. A recipe chosen in two components of a draft plan
        // yields two join rows, and GROUP BY r.id folds them into one. Rows from several draft
        // plans merge the same way. With no ORDER BY, the list comes back in whatever order SQLite
        // returns.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT r.*\n        FROM recipes r\n        INNER JOIN meal_component_choices mcc ON r.id = mcc.recipe_id\n        INNER JOIN meal_components mc ON mcc.meal_component_id = mc.id\n        INNER JOIN meals m ON mc.meal_id = m.id\n        INNER JOIN meal_plan_versions mpv ON m.meal_plan_version_id = mpv.id\n        INNER JOIN meal_plans mp ON mpv.meal_plan_id = mp.id\n        WHERE mp.is_draft = 1\n        GROUP BY r.id\n        ", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The flag is false because this is a single read. getRecipeById passes true because
        // it runs several queries that must see one state.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List<RecipeEntity> call() throws Exception {
                // Declared outside the loop and reassigned per row. Each one is null when its
                // column is NULL.
                Double recipeYield;
                Double portion;
                // false here, unlike getRecipeById, whose cursor is walked twice. This one is read
                // in a single forward pass.
                Cursor query = DBUtil.query(RecipeDaoImpl.this.database, acquire, false);
                try {
                    // Columns are found by name, so the column order of r.* does not matter. A
                    // missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "preparation_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "yield");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "yield_unit_of_measure_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_time");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "portion");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "portion_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "common_measure_grams");
                    // Sized by the row count. An empty result gives an empty list, never null.
                    ArrayList recipes = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id and name are read without a NULL check. Every later column maps SQL
                        // NULL to Java null.
                        long id = query.getLong(columnIndexOrThrow);
                        String name = query.getString(columnIndexOrThrow2);
                        String description = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        // Integer columns use the same isNull pattern, so preparation_time,
                        // yield_unit_of_measure_id and total_time become null rather than 0 when
                        // NULL.
                        Integer preparationTime = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                        // The isNull test keeps NULL distinct from a stored 0, because getDouble
                        // alone returns a primitive and can never report null.
                        if (query.isNull(columnIndexOrThrow6)) {
                            recipeYield = null;
                        } else {
                            recipeYield = Double.valueOf(query.getDouble(columnIndexOrThrow6));
                        }
                        Integer yieldUnitOfMeasureId = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        Integer totalTime = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                        if (query.isNull(columnIndexOrThrow9)) {
                            portion = null;
                        } else {
                            portion = Double.valueOf(query.getDouble(columnIndexOrThrow9));
                        }
                        // Arguments go by position in RecipeEntity's constructor order. The last
                        // two, portion_name and common_measure_grams, are read inline.
                        recipes.add(new RecipeEntity(id, name, description, imageUrl, preparationTime, recipeYield, yieldUnitOfMeasureId, totalTime, portion, query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow11))));
                    }
                    return recipes;
                } finally {
                    // Closing comes first. release then returns the query object to Room's pool,
                    // so acquire must not be touched afterwards. Both steps run even when mapping
                    // throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object isEmpty(Continuation<? super Boolean> continuation) {
        // The result is true when no join row ties a recipe to a draft plan. No GROUP BY is
        // needed, since duplicate rows only raise the count.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT COUNT(*) > 0 \n        FROM recipes r\n        INNER JOIN meal_component_choices mcc ON r.id = mcc.recipe_id\n        INNER JOIN meal_components mc ON mcc.meal_component_id = mc.id\n        INNER JOIN meals m ON mc.meal_id = m.id\n        INNER JOIN meal_plan_versions mpv ON m.meal_plan_version_id = mpv.id\n        INNER JOIN meal_plans mp ON mpv.meal_plan_id = mp.id\n        WHERE mp.is_draft = 1\n        ", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public Boolean call() throws Exception {
                Cursor query = DBUtil.query(RecipeDaoImpl.this.database, acquire, false);
                try {
                    // The aggregate always yields one row, so the FALSE branch is only a guard.
                    // With two matching join rows, COUNT(*) is 2, the comparison yields 1,
                    // getInt(0) is 1 and the method returns false. With no matches it yields 0 and
                    // returns true.
                    return query.moveToFirst() ? Boolean.valueOf(query.getInt(0) == 0) : Boolean.FALSE;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the recipe with its steps and components, or null when no row has this id. All three
     * reads happen in one transaction, so they agree with each other.
     */
    @Override
    public final Object getRecipeById(long id, Continuation<? super RecipeWithPreparationStepsWithRecipeComponents> continuation) {
        // LIMIT 1 caps the cursor at one row. The id is bound to argument 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM recipes WHERE id = ? LIMIT 1", 1);
        acquire.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, true, cancellationSignal, new Callable() {
            @Override
            public RecipeWithPreparationStepsWithRecipeComponents call() throws Exception {
                Double recipeYield;
                Double portion;
                RecipeEntity recipeEntity;
                RecipeWithPreparationStepsWithRecipeComponents recipeWithPreparationStepsWithRecipeComponents;
                // The explicit transaction covers the recipe read and both loaders.
                // setTransactionSuccessful is reached only after all of them finish, so an
                // exception from any of them ends the transaction in the outer finally without
                // marking it successful.
                RecipeDaoImpl.this.database.beginTransaction();
                try {
                    // true here, while the list reads pass false. This cursor is read once for
                    // keys, rewound, and read again for the entity.
                    Cursor query = DBUtil.query(RecipeDaoImpl.this.database, acquire, true);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "preparation_time");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "yield");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "yield_unit_of_measure_id");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_time");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "portion");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "portion_name");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "common_measure_grams");
                        // Each map goes from recipe id to the list the loaders fill. Keys are
                        // inserted before loading so each loader can look up lists by foreign key.
                        LongSparseArray<ArrayList<PreparationStepEntity>> stepsByRecipe = new LongSparseArray<>();
                        LongSparseArray<ArrayList<RecipeComponentWithRecipeComponentChoices>> componentsByRecipe = new LongSparseArray<>();
                        // This is the key pass. With LIMIT 1 there is at most one key: for id 7,
                        // both maps end as {7: []}, and with no row both stay empty.
                        while (query.moveToNext()) {
                            long stepsRecipeId = query.getLong(columnIndexOrThrow);
                            // The containsKey guard keeps a repeated id from replacing an existing
                            // list. Under LIMIT 1 an id cannot repeat, but the loaders use the
                            // same pattern.
                            if (!stepsByRecipe.containsKey(stepsRecipeId)) {
                                stepsByRecipe.put(stepsRecipeId, new ArrayList<>());
                            }
                            // The same id column is read again for the second map, so the two maps
                            // carry identical keys.
                            long componentsRecipeId = query.getLong(columnIndexOrThrow);
                            if (!componentsByRecipe.containsKey(componentsRecipeId)) {
                                componentsByRecipe.put(componentsRecipeId, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the cursor can be read again after
                        // the loaders run.
                        query.moveToPosition(-1);
                        // Steps load first, then components, which load their own choices. Both
                        // return at once on empty maps, so a missing recipe triggers no extra
                        // query.
                        RecipeDaoImpl.this.loadPreparationSteps(stepsByRecipe);
                        RecipeDaoImpl.this.loadRecipeComponents(componentsByRecipe);
                        // No row means no recipe has this id, and the method returns null.
                        if (query.moveToFirst()) {
                            long recipeId = query.getLong(columnIndexOrThrow);
                            String name = query.getString(columnIndexOrThrow2);
                            String description = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                            String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            Integer preparationTime = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                            if (query.isNull(columnIndexOrThrow6)) {
                                recipeYield = null;
                            } else {
                                recipeYield = Double.valueOf(query.getDouble(columnIndexOrThrow6));
                            }
                            Integer yieldUnitOfMeasureId = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                            Integer totalTime = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                            if (query.isNull(columnIndexOrThrow9)) {
                                portion = null;
                            } else {
                                portion = Double.valueOf(query.getDouble(columnIndexOrThrow9));
                            }
                            String portionName = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                            recipeEntity = new RecipeEntity(recipeId, name, description, imageUrl, preparationTime, recipeYield, yieldUnitOfMeasureId, totalTime, portion, portionName, query.isNull(columnIndexOrThrow11) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow11)));
                        } else {
                            recipeEntity = null;
                        }
                        if (recipeEntity != null) {
                            // The cursor still sits on the first row, so this is the same id used
                            // as the key. get returns the list created in the key pass, which is
                            // empty when the recipe has no steps or components and is never null
                            // here.
                            ArrayList<PreparationStepEntity> steps = stepsByRecipe.get(query.getLong(columnIndexOrThrow));
                            ArrayList<RecipeComponentWithRecipeComponentChoices> components = componentsByRecipe.get(query.getLong(columnIndexOrThrow));
                            // The wrapper receives the entity plus the two lists the loaders
                            // filled in place.
                            recipeWithPreparationStepsWithRecipeComponents = new RecipeWithPreparationStepsWithRecipeComponents(recipeEntity, steps, components);
                        } else {
                            recipeWithPreparationStepsWithRecipeComponents = null;
                        }
                        // Marked successful just before returning, so endTransaction commits the
                        // work rather than rolling it back.
                        RecipeDaoImpl.this.database.setTransactionSuccessful();
                        return recipeWithPreparationStepsWithRecipeComponents;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    RecipeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getByMealId(long mealId, Continuation<? super List<RecipeEntity>> continuation) {
        // Uses a shorter chain: choices whose component belongs to the given meal. GROUP BY r.id
        // folds a recipe chosen in several of the meal's components into one row. An unknown meal
        // id yields an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT r.* \n        FROM recipes r\n        INNER JOIN meal_component_choices mcc ON r.id = mcc.recipe_id\n        INNER JOIN meal_components mc ON mcc.meal_component_id = mc.id\n        WHERE mc.meal_id = ?\n        GROUP BY r.id\n        ", 1);
        acquire.bindLong(1, mealId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List<RecipeEntity> call() throws Exception {
                Double recipeYield;
                Double portion;
                // The row mapping below matches getDraftMealPlanRecipes field for field.
                Cursor query = DBUtil.query(RecipeDaoImpl.this.database, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "preparation_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "yield");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "yield_unit_of_measure_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_time");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "portion");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "portion_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "common_measure_grams");
                    ArrayList recipes = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long recipeId = query.getLong(columnIndexOrThrow);
                        String name = query.getString(columnIndexOrThrow2);
                        String description = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Integer preparationTime = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                        if (query.isNull(columnIndexOrThrow6)) {
                            recipeYield = null;
                        } else {
                            recipeYield = Double.valueOf(query.getDouble(columnIndexOrThrow6));
                        }
                        Integer yieldUnitOfMeasureId = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        Integer totalTime = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                        if (query.isNull(columnIndexOrThrow9)) {
                            portion = null;
                        } else {
                            portion = Double.valueOf(query.getDouble(columnIndexOrThrow9));
                        }
                        recipes.add(new RecipeEntity(recipeId, name, description, imageUrl, preparationTime, recipeYield, yieldUnitOfMeasureId, totalTime, portion, query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow11))));
                    }
                    return recipes;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getByMealComponentId(long mealComponentId, Continuation<? super List<RecipeEntity>> continuation) {
        // Only the choice table is joined: recipes chosen for this component, folded to one row
        // per recipe by GROUP BY r.id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("\n        SELECT r.* \n        FROM recipes r\n        INNER JOIN meal_component_choices mcc ON r.id = mcc.recipe_id\n        WHERE mcc.meal_component_id = ?\n        GROUP BY r.id\n        ", 1);
        acquire.bindLong(1, mealComponentId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List<RecipeEntity> call() throws Exception {
                Double recipeYield;
                Double portion;
                Cursor query = DBUtil.query(RecipeDaoImpl.this.database, acquire, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "preparation_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "yield");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "yield_unit_of_measure_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "total_time");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "portion");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "portion_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "common_measure_grams");
                    ArrayList recipes = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long recipeId = query.getLong(columnIndexOrThrow);
                        String name = query.getString(columnIndexOrThrow2);
                        String description = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Integer preparationTime = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                        if (query.isNull(columnIndexOrThrow6)) {
                            recipeYield = null;
                        } else {
                            recipeYield = Double.valueOf(query.getDouble(columnIndexOrThrow6));
                        }
                        Integer yieldUnitOfMeasureId = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        Integer totalTime = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                        if (query.isNull(columnIndexOrThrow9)) {
                            portion = null;
                        } else {
                            portion = Double.valueOf(query.getDouble(columnIndexOrThrow9));
                        }
                        recipes.add(new RecipeEntity(recipeId, name, description, imageUrl, preparationTime, recipeYield, yieldUnitOfMeasureId, totalTime, portion, query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow11))));
                    }
                    // Empty when the component has no choices.
                    return recipes;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(RecipeEntity[] items, Continuation<? super kotlin.Unit> continuation) {
        // The true flag makes Room run RecipeUpsertCallable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new RecipeUpsertCallable(this, items), continuation);
    }

    /**
     * Runs synchronously on the calling thread and returns only after the delete commits.
     */
    @Override
    public final void deleteAll() {
        // Room checks that this blocking call is not made from a suspending transaction's
        // coroutine context on a thread outside that transaction, and throws if it is.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        try {
            // The transaction begins after acquire, and the outer finally still releases the
            // statement if beginning or executing fails.
            this.database.beginTransaction();
            try {
                // Returns the number of rows deleted, which is discarded. On an empty table it
                // simply deletes nothing.
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement is handed back even when the transaction throws, so the next deleteAll
            // can reuse it.
            this.deleteAllStatement.release(acquire);
        }
    }

    /**
     * Fills, in place, each list in the map with the steps whose recipe_id equals its key, and
     * returns nothing. Keys with no matching steps keep their empty lists.
     */
    public final void loadPreparationSteps(LongSparseArray<ArrayList<PreparationStepEntity>> longSparseArray) {
        Long l;
        Long l2;
        // An empty map means there is nothing to load. Returning here also avoids building an IN
        // list with no placeholders.
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Up to 999 keys go into one IN list. Larger maps skip this block and take the chunked
        // path at the end.
        if (longSparseArray.size() <= 999) {
            // The column order here fixes the positions read below: 0 id, 1 description, 2
            // recipe_id, 3 created_at, 4 updated_at.
            StringBuilder beginQuery = SqlBuilderUtil.beginQuery("SELECT `id`,`description`,`recipe_id`,`created_at`,`updated_at` FROM `PREPARATION_STEPS` WHERE `recipe_id` IN (");
            // Adds the placeholders for the keys plus the closing text. The returned count sizes
            // the query's argument slots.
            int appendPlaceholders = CollectionHasher.appendPlaceholders(longSparseArray, beginQuery, ")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire(beginQuery.toString(), appendPlaceholders);
            // Bind positions start at 1, and bindKeyAt's result becomes the position for the next
            // key.
            int i = 1;
            for (int i2 = 0; i2 < longSparseArray.size(); i2++) {
                i = BindingUtil.bindKeyAt(longSparseArray, i2, acquire, i, i, 1);
            }
            // false here because this cursor is read in a single forward pass.
            Cursor query = DBUtil.query(this.database, acquire, false);
            try {
                // If the recipe_id column cannot be found, nothing is added and the lists stay
                // empty.
                int columnIndex = CursorUtil.getColumnIndex(query, "recipe_id");
                if (columnIndex == -1) {
                    return;
                }
                while (query.moveToNext()) {
                    // Rows whose recipe_id is not a key are skipped. Matching rows are appended in
                    // cursor order, since the query has no ORDER BY.
                    ArrayList<PreparationStepEntity> arrayList = longSparseArray.get(query.getLong(columnIndex));
                    if (arrayList != null) {
                        long j = query.getLong(0);
                        String string = query.getString(1);
                        long j2 = query.getLong(2);
                        if (query.isNull(3)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(3));
                        }
                        this.dateConverter.getClass();
                        LocalDateTime localDateTime = Converters.toLocalDateTime(l);
                        // A NULL timestamp throws and aborts the whole load. This includes any
                        // enclosing transaction in getRecipeById.
                        if (localDateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // updated_at follows the same NULL rule as created_at.
                        if (query.isNull(4)) {
                            l2 = null;
                        } else {
                            l2 = Long.valueOf(query.getLong(4));
                        }
                        LocalDateTime localDateTime2 = Converters.toLocalDateTime(l2);
                        if (localDateTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // The step's recipe_id, taken from position 2, equals the map key looked
                        // up above.
                        arrayList.add(new PreparationStepEntity(j, string, j2, localDateTime, localDateTime2));
                    }
                }
                return;
            } finally {
                query.close();
            }
        }
        // Too many keys for a single query: fetch in chunks.
        RelationUtil.recursiveFetchLongSparseArray(longSparseArray, true, chunk -> {
                loadPreparationSteps(chunk);
                return kotlin.Unit.INSTANCE;
            });
    }

    /**
     * Follows the same pattern as loadPreparationSteps, but the keys are recipe component ids and
     * the rows come from RECIPE_COMPONENT_CHOICES.
     */
    public final void loadRecipeComponentChoices(LongSparseArray<ArrayList<RecipeComponentChoiceEntity>> longSparseArray) {
        Long l;
        Long l2;
        if (longSparseArray.isEmpty()) {
            return;
        }
        if (longSparseArray.size() <= 999) {
            // Positions are 0 id, 1 choice, 2 recipe_component_id, 3 created_at, 4 updated_at.
            StringBuilder beginQuery = SqlBuilderUtil.beginQuery("SELECT `id`,`choice`,`recipe_component_id`,`created_at`,`updated_at` FROM `RECIPE_COMPONENT_CHOICES` WHERE `recipe_component_id` IN (");
            int appendPlaceholders = CollectionHasher.appendPlaceholders(longSparseArray, beginQuery, ")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire(beginQuery.toString(), appendPlaceholders);
            int i = 1;
            for (int i2 = 0; i2 < longSparseArray.size(); i2++) {
                i = BindingUtil.bindKeyAt(longSparseArray, i2, acquire, i, i, 1);
            }
            Cursor query = DBUtil.query(this.database, acquire, false);
            try {
                // This column matches each row back to its map key.
                int columnIndex = CursorUtil.getColumnIndex(query, "recipe_component_id");
                if (columnIndex == -1) {
                    return;
                }
                while (query.moveToNext()) {
                    ArrayList<RecipeComponentChoiceEntity> arrayList = longSparseArray.get(query.getLong(columnIndex));
                    if (arrayList != null) {
                        long j = query.getLong(0);
                        String string = query.getString(1);
                        long j2 = query.getLong(2);
                        if (query.isNull(3)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(3));
                        }
                        this.dateConverter.getClass();
                        LocalDateTime localDateTime = Converters.toLocalDateTime(l);
                        // Both timestamps must convert to non-null values, or the whole load
                        // throws.
                        if (localDateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        if (query.isNull(4)) {
                            l2 = null;
                        } else {
                            l2 = Long.valueOf(query.getLong(4));
                        }
                        LocalDateTime localDateTime2 = Converters.toLocalDateTime(l2);
                        if (localDateTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList.add(new RecipeComponentChoiceEntity(j, string, j2, localDateTime, localDateTime2));
                    }
                }
                return;
            } finally {
                query.close();
            }
        }
        // Too many keys for a single query: fetch in chunks.
        RelationUtil.recursiveFetchLongSparseArray(longSparseArray, true, chunk -> {
                loadRecipeComponentChoices(chunk);
                return kotlin.Unit.INSTANCE;
            });
    }

    /**
     * Fills each recipe's list with its components, each paired with its choices. For example,
     * recipe 7 with components 11 and 12 gets two entries, each holding the choices whose
     * recipe_component_id is 11 or 12.
     */
    public final void loadRecipeComponents(LongSparseArray<ArrayList<RecipeComponentWithRecipeComponentChoices>> longSparseArray) {
        Long l3;
        Long l4;
        if (longSparseArray.isEmpty()) {
            return;
        }
        if (longSparseArray.size() <= 999) {
            // Positions are 0 id, 1 recipe_id, 2 created_at, 3 updated_at.
            StringBuilder beginQuery = SqlBuilderUtil.beginQuery("SELECT `id`,`recipe_id`,`created_at`,`updated_at` FROM `RECIPE_COMPONENTS` WHERE `recipe_id` IN (");
            int appendPlaceholders = CollectionHasher.appendPlaceholders(longSparseArray, beginQuery, ")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire(beginQuery.toString(), appendPlaceholders);
            int i = 1;
            for (int i2 = 0; i2 < longSparseArray.size(); i2++) {
                i = BindingUtil.bindKeyAt(longSparseArray, i2, acquire, i, i, 1);
            }
            // true here because this cursor is read in two passes with a rewind between them.
            Cursor query = DBUtil.query(this.database, acquire, true);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "recipe_id");
                if (columnIndex == -1) {
                    return;
                }
                // Maps each component id to its choice list, which loadRecipeComponentChoices
                // fills.
                LongSparseArray<ArrayList<RecipeComponentChoiceEntity>> longSparseArray2 = new LongSparseArray<>();
                // The first pass collects every returned component id as a key with an empty list,
                // so a component without choices still gets a non-null empty list.
                while (query.moveToNext()) {
                    long j = query.getLong(0);
                    if (!longSparseArray2.containsKey(j)) {
                        longSparseArray2.put(j, new ArrayList<>());
                    }
                }
                // Rewinds so the second pass sees every row again.
                query.moveToPosition(-1);
                // All choices for these components load before any component entity is built. More
                // than 999 ids are chunked inside that call.
                loadRecipeComponentChoices(longSparseArray2);
                // The second pass builds each component and appends it to its recipe's list.
                while (query.moveToNext()) {
                    // Matched back to the recipe by recipe_id. Rows whose recipe_id is not a key
                    // are skipped.
                    ArrayList<RecipeComponentWithRecipeComponentChoices> arrayList = longSparseArray.get(query.getLong(columnIndex));
                    if (arrayList != null) {
                        long j2 = query.getLong(0);
                        long j3 = query.getLong(1);
                        if (query.isNull(2)) {
                            l3 = null;
                        } else {
                            l3 = Long.valueOf(query.getLong(2));
                        }
                        this.dateConverter.getClass();
                        LocalDateTime localDateTime = Converters.toLocalDateTime(l3);
                        if (localDateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        if (query.isNull(3)) {
                            l4 = null;
                        } else {
                            l4 = Long.valueOf(query.getLong(3));
                        }
                        LocalDateTime localDateTime2 = Converters.toLocalDateTime(l4);
                        if (localDateTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // The component entity takes id, recipe_id and the two converted
                        // timestamps, in that order.
                        RecipeComponentEntity recipeComponentEntity = new RecipeComponentEntity(j2, j3, localDateTime, localDateTime2);
                        // Keyed by the component id from the first pass, so this lookup finds the
                        // list created there.
                        ArrayList<RecipeComponentChoiceEntity> arrayList2 = longSparseArray2.get(query.getLong(0));
                        // Components are appended in cursor order, since the query has no ORDER
                        // BY.
                        arrayList.add(new RecipeComponentWithRecipeComponentChoices(recipeComponentEntity, arrayList2));
                    }
                }
                return;
            } finally {
                query.close();
            }
        }
        // Too many keys for a single query: fetch in chunks.
        RelationUtil.recursiveFetchLongSparseArray(longSparseArray, true, chunk -> {
                loadRecipeComponents(chunk);
                return kotlin.Unit.INSTANCE;
            });
    }

}
