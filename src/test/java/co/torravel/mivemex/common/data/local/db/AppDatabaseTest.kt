/*
 * Exercises the Room AppDatabase under Robolectric: table creation, migration from a hand-built
 * version 5 file, DAO queries with their relations, transactional rollback, and the clearing of
 * every table. Most tests share one db made by AppDatabase.create with a null name, which is
 * closed after each test. The migration test instead builds, edits and reopens a named file.
 * Entities are built positionally with one fixed `now` timestamp, so rows that are read back can
 * be compared by equality.
 */
package co.torravel.mivemex.common.data.local.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.entity.BelteDorEntity
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.DeviceEntity
import app.data.entity.FamilyInfoEntity
import app.data.entity.FamilyMemberEntity
import app.data.entity.FoodEntity
import app.data.entity.IxneNoEntity
import app.data.entity.MealEntity
import app.data.entity.MealPlanEntity
import app.data.entity.MealPlanVersionEntity
import app.data.entity.MealPlanVersionWeekdayEntity
import app.data.entity.NutritionServiceProfessionalEntity
import app.data.entity.PhysicalActivityEntity
import app.data.entity.PreparationStepEntity
import app.data.entity.RecipeComponentEntity
import app.data.entity.RecipeEntity
import app.data.entity.SyvaZaEntity
import app.data.entity.WelraNorEntity
import app.data.entity.ZalriMexEntity
import app.database.transactions.DatabaseCloser
import app.database.transactions.TransactionRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh database, and
     * close() releases it afterwards.
     */
    private val db: AppDatabase = AppDatabase.create(context, null)
    /**
     * A single fixed value for every created/updated column lets timestamps that are read back be
     * compared exactly.
     */
    private val now = LocalDateTime.of(2024, 3, 1, 10, 30)

    @After
    fun close() = db.close()

    /**
     * Walks the cursor until moveToNext fails; generateSequence stops at the first null. use
     * closes the cursor even if reading throws.
     */
    private fun tables(database: AppDatabase): Set<String> =
        database.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    @Test
    fun opensAndCreatesEveryTable() = runBlocking {
        val names = withContext(Dispatchers.IO) { tables(db) }
        assertTrue(names.containsAll(listOf("CHALLENGES", "MEALS", "FOODS", "FAMILY_MEMBERS", "DEVICES", "TICKET_CHALLENGE_GOAL_PROGRESSES")))
        // The count of 46 covers only the app's tables. Room's room_master_table, Android's
        // android_metadata and SQLite's sqlite_sequence (present once an AUTOINCREMENT table
        // exists) are excluded.
        assertEquals(46, names.count { it != "room_master_table" && it != "android_metadata" && it != "sqlite_sequence" })
    }

    @Test
    fun migratesFromVersion5ThroughTheLaterSteps() = runBlocking {
        val name = "migration5-test.db"
        // Removes any file left by an earlier run, so the create below starts from nothing.
        context.deleteDatabase(name)
        withContext(Dispatchers.IO) {
            // Opening writableDatabase writes the current schema to disk; the raw edits below then
            // cut it back.
            AppDatabase.create(context, name).apply { openHelper.writableDatabase }.close()
            // Rebuild the version 5 file: without what the steps from 5 -> 6 up to 11 -> 12 add.
            Room.databaseBuilder(context, AppDatabase::class.java, name).build().apply {
                openHelper.writableDatabase.apply {
                    listOf("TICKET_CHALLENGE_GOAL_PROGRESSES", "TICKET_CHALLENGE_DAILY_RECORDS", "TICKET_CHALLENGE_GOAL_TYPES", "TICKET_CHALLENGES", "DEVICES",
                        "PROFESSIONAL_INFORMATION_TAGS", "PROFESSIONAL_INFORMATION_LANGUAGES", "PROFESSIONAL_INFORMATION_SOCIALS",
                        "PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES", "PROFESSIONAL_INFORMATIONS",
                        "PROFESSIONAL_SEARCH_RESULT_LANGUAGES", "PROFESSIONAL_SEARCH_QUERY_KEY_TAGS", "PROFESSIONAL_SEARCH_QUERY_KEYS",
                        "PROFESSIONAL_EXPERTISES", "PROFESSIONAL_AVAILABLE_COUNTRIES", "PROFESSIONAL_AVAILABLE_LANGUAGES", "PROFESSIONAL_SEARCH_RESULTS",
                        "PROFESSIONAL_RECOMMENDATION_TAGS", "PROFESSIONAL_RECOMMENDATIONS")
                        .forEach { execSQL("DROP TABLE `$it`") }
                    // Each pair names a table and a column to drop, so the tables that the later
                    // steps alter lose the columns those steps add.
                    listOf("PARTICIPANTS" to "gender", "PARTICIPANTS" to "has_fallback_avatar",
                        "NUTRITION_SERVICE_REQUESTS" to "nutrition_service_request_status_id", "NUTRITION_SERVICE_REQUESTS" to "date",
                        "NUTRITION_SERVICE_REQUESTS" to "created_at", "NUTRITION_SERVICE_PROFESSIONALS" to "scheduling_page_url")
                        .forEach { (table, column) -> execSQL("ALTER TABLE `$table` DROP COLUMN `$column`") }
                    // After the drops, the professionals table has three columns and the requests
                    // table two, so each insert supplies one value per remaining column in order.
                    // Request 1 points at professional 5.
                    execSQL("INSERT INTO `NUTRITION_SERVICE_PROFESSIONALS` VALUES (?, ?, ?)", arrayOf<Any>(5, "https://avatar", "Dr. Rui"))
                    execSQL("INSERT INTO `NUTRITION_SERVICE_REQUESTS` VALUES (?, ?)", arrayOf<Any>(1, 5))
                    // Setting version writes SQLite's user_version, so the next open sees 5 and
                    // runs the migration steps up to 12.
                    version = 5
                }
            }.close()
            // Opening runs the seven steps and Room's schema validation of all 46 tables.
            val migrated = AppDatabase.create(context, name)
            assertTrue(tables(migrated).containsAll(listOf("PROFESSIONAL_RECOMMENDATIONS", "PROFESSIONAL_SEARCH_RESULTS", "PROFESSIONAL_INFORMATIONS", "TICKET_CHALLENGES")))
            // 12 is the version reached after the last step.
            assertEquals(12, migrated.openHelper.readableDatabase.version)
            // The request kept from version 5 is read with its professional.
            assertEquals("Dr. Rui", migrated.welraNorDao().getFirst()?.welraNorProfessional?.name)
            // The migrated database is closed inside the IO block, where it was opened.
            migrated.close()
        }
    }

    @Test
    fun challengesAreStoredWithTheirGoalsAndFoundByRange() = runBlocking {
        // Ranges are relative to the run date, so the challenge checks hold on any day.
        val today = LocalDate.now()
        // Challenge 1 spans two days before to two days after today, so it covers today. Challenge
        // 2 ended twenty days ago.
        db.challengeDao().insertAll(
            ChallengeEntity(1, "event_community_challenges", today.minusDays(2), today.plusDays(2), "Walk", null, 10, 2, null, now, now),
            ChallengeEntity(2, "star_challenges", today.minusDays(30), today.minusDays(20), "Old", null, null, null, null, now, now),
        )
        // The goal refers to challenge 1 through challengeId, which is how getCurrent's relation
        // picks it up.
        db.challengeGoalDao().insertAll(ChallengeGoalEntity(typeId = 3, targetValue = 50, challengeId = 1, targetTypeId = 4))
        val current = db.challengeDao().getCurrent()
        assertEquals(1L, current?.challenge?.id)
        assertEquals(listOf(50), current?.goals?.map { it.targetValue })
        // Days 25 to 24 ago lie inside challenge 2's days 30 to 20 ago and give true. The span
        // from ten days ago to today does not touch it and gives false.
        assertTrue(db.challengeDao().existsForRange("star_challenges", today.minusDays(25), today.minusDays(24)))
        assertFalse(db.challengeDao().existsForRange("star_challenges", today.minusDays(10), today))
        // Deleting by type removes challenge 1, so the lookup by its id returns null.
        db.challengeDao().deleteByType("event_community_challenges")
        assertNull(db.challengeDao().findById(1))
    }

    @Test
    fun mealPlanVersionAndTodaysMealAreRead() = runBlocking {
        // Today's weekday is what links version 70 to today, so getForDay and getByDay find the
        // rows.
        val today = LocalDate.now().dayOfWeek
        db.mealPlanDao().insertAll(MealPlanEntity(7, false, LocalDate.of(2024, 1, 1), null, now, now))
        db.mealPlanVersionDao().insertAll(MealPlanVersionEntity(70, 7, now, now))
        db.mealPlanVersionWeekdayDao().insertAll(MealPlanVersionWeekdayEntity(today, 70))
        // LocalTime.MIN to MAX spans the whole day.
        val meal = MealEntity(700, 70, 1, LocalTime.MIN, LocalTime.MAX, 500.0, null, null, null, "Lunch", null, null, now, now)
        db.mealDao().insertAll(meal)
        assertEquals(70L, withContext(Dispatchers.IO) { db.mealPlanVersionDao().getForDay(today) }?.id)
        assertEquals(meal, db.mealDao().getByDay(today))
        // Passing 70 returns meal 700, so getByIds matches the version id held in the meal (its
        // second value), not the meal's own id.
        assertEquals(listOf(meal), db.mealDao().getByIds(longArrayOf(70)))
        // Writing the same meal again updates it in place.
        db.mealDao().insertAll(meal.copy(customName = "Dinner"))
        assertEquals("Dinner", db.mealDao().getById(700)?.customName)
    }

    @Test
    fun foodsAreReadWithTheirCommonMeasures() = runBlocking {
        db.foodDao().insertAll(FoodEntity(5, "Rice", now, now))
        // Measure 51 refers to food 5, so it appears among that food's common measures.
        db.ixneNoDao().insertAll(IxneNoEntity(51, 5, "cup", "cups", 180f, 1f, now, now))
        val food = db.foodDao().getFoodById(5)
        assertEquals("Rice", food?.food?.translatedName)
        assertEquals(listOf("cup"), food?.commonMeasures?.map { it.name })
        // createdAt goes through storage and comes back equal to the original LocalDateTime.
        assertEquals(now, food?.food?.createdAt)
    }

    @Test
    fun familyInfoIsReadWithItsMembers() = runBlocking {
        // The member refers to the family by the same string key, "ABC", that the family info row
        // holds.
        db.familyInfoDao().insertAll(FamilyInfoEntity("ABC", 3, "https://invite"))
        db.familyMemberDao().insertAll(FamilyMemberEntity(1, "ABC", "Ana", null, 2))
        val profile = db.familyInfoDao().getProfile()
        assertNotNull(profile)
        assertEquals(listOf("Ana"), profile!!.members.map { it.name })
    }

    @Test
    fun deviceAndPhysicalActivitiesRoundTrip() = runBlocking {
        val device = DeviceEntity("token", 1, "Pixel", 2, "15", "1.0")
        db.deviceDao().insertAll(device)
        // With one device row stored, getCurrentUser returns it unchanged.
        assertEquals(device, db.deviceDao().getCurrentUser())
        assertFalse(db.physicalActivityDao().hasAny())
        db.physicalActivityDao().insertAll(PhysicalActivityEntity(9, "RUN", "Running", 8f, true, true))
        assertTrue(db.physicalActivityDao().hasAny())
        assertEquals("Running", db.physicalActivityDao().getByCode("RUN")?.name)
        // Asking for ids 9 and 10 yields only 9: the missing id adds no element rather than a null
        // one.
        assertEquals(listOf(9L), db.physicalActivityDao().getByIds(longArrayOf(9, 10)).map { it?.id })
    }

    @Test
    fun failedTransactionRollsBackAndCloserClearsEveryTable() = runBlocking {
        val runner = TransactionRunner(db)
        val failure = runCatching {
            // error throws IllegalStateException inside the transaction. runCatching catches it
            // after the runner has ended the transaction, and the food insert does not survive.
            runner.runInTransaction {
                db.foodDao().insertAll(FoodEntity(1, "Oat", now, now))
                error("sync failed")
            }
        }
        assertTrue(failure.isFailure)
        assertNull(db.foodDao().getFoodById(1))

        // A transaction that completes keeps food 2, which the clear below must then remove.
        runner.runInTransaction { db.foodDao().insertAll(FoodEntity(2, "Bean", now, now)) }
        db.deviceDao().insertAll(DeviceEntity("token", null, null, 2, null, "1.0"))
        // clear runs on the IO dispatcher. Afterwards, both the transactional row and the device
        // row written outside any transaction are gone.
        withContext(Dispatchers.IO) { DatabaseCloser(db).clear() }
        assertNull(db.foodDao().getFoodById(2))
        assertNull(db.deviceDao().getCurrentUser())
    }

    @Test
    fun recipesAndProfessionalProfilesRoundTrip() = runBlocking {
        // Step 31 and component 32 both refer to recipe 3, so getRecipeById returns them as its
        // relations.
        db.recipeDao().insertAll(RecipeEntity(3, "Soup", null, null, 20, 2.0, null, 30, 1.0, "bowl", null))
        db.preparationStepDao().insertAll(PreparationStepEntity(31, "Boil", 3, now, now))
        db.recipeComponentDao().insertAll(RecipeComponentEntity(32, 3, now, now))
        val recipe = db.recipeDao().getRecipeById(3)
        assertEquals("Soup", recipe?.recipe?.name)
        assertEquals(listOf("Boil"), recipe?.preparationSteps?.map { it.description })
        assertEquals(listOf(32L), recipe?.components?.map { it.recipeComponent.id })

        // Row 8's last constructor value is `now`, which getTimestamp returns.
        db.syvaZaDao().insertAll(SyvaZaEntity(8, 1, "About", 4.5f, "Dr. Lee", null, 3, "BR", "Brazil", null, null, now))
        assertEquals(now, db.syvaZaDao().getTimestamp(8))
        assertEquals("Dr. Lee", db.syvaZaDao().getDetails(8)?.syvaZa?.name)
    }

    @Test
    fun draftPlanRecipesAndComponentsAreEmptyUntilADraftPlanHoldsThem() = runBlocking {
        // On a fresh database both checks report empty.
        assertTrue(db.recipeDao().isEmpty())
        assertTrue(db.belteDorDao().isEmpty())
        // This plan is built with true where the other meal-plan test uses false. Plan 7, version
        // 70, meal 700 and entry 7000 form a chain down to the row below.
        db.mealPlanDao().insertAll(MealPlanEntity(7, true, LocalDate.of(2024, 1, 1), null, now, now))
        db.mealPlanVersionDao().insertAll(MealPlanVersionEntity(70, 7, now, now))
        db.mealDao().insertAll(MealEntity(700, 70, 1, LocalTime.MIN, LocalTime.MAX, 500.0, null, null, null, "Lunch", null, null, now, now))
        db.belteDorDao().insertAll(BelteDorEntity(7000, 700, null, null, now, now))
        db.foodDao().insertAll(FoodEntity(5, "Rice", now, now))
        db.recipeDao().insertAll(RecipeEntity(3, "Soup", null, null, 20, 2.0, null, 30, 1.0, "bowl", null))
        // This row ties food 5, entry 7000 and recipe 3 together. With it in place, both isEmpty
        // checks are false.
        db.zalriMexDao().insertAll(ZalriMexEntity(1, 5, 7000, 1.0, 100.0, null, "A", false, null, 3, now, now))
        assertFalse(db.recipeDao().isEmpty())
        assertFalse(db.belteDorDao().isEmpty())
    }

    @Test
    fun nutritionServiceRequestsAreReadWithTheirProfessional() = runBlocking {
        db.nutritionServiceProfessionalDao().insertAll(NutritionServiceProfessionalEntity(5, "https://avatar", "Dr. Rui", null))
        // hasAny() answers whether the table is empty; its callers negate it.
        assertTrue(db.welraNorDao().hasAny())
        // Both requests point at professional 5 and share timestamps. Their ids, 1 and 2, let
        // getLatest and getFirst be told apart.
        db.welraNorDao().insertAll(WelraNorEntity(1, 5, 1, now, now), WelraNorEntity(2, 5, 4, now, now))
        assertFalse(db.welraNorDao().hasAny())
        assertEquals(2L, db.welraNorDao().getLatest()?.welraNorEntity?.id)
        val first = db.welraNorDao().getFirst()
        assertEquals(1L, first?.welraNorEntity?.id)
        assertEquals("Dr. Rui", first?.welraNorProfessional?.name)
        // clearAll empties the table, so getLatest has nothing left to return.
        db.welraNorDao().clearAll()
        assertNull(db.welraNorDao().getLatest())
    }
}
