/*
 * Declares the app's Room database as an abstract RoomDatabase that exposes one abstract accessor
 * per DAO type, plus a companion that builds instances. create picks an in-memory database when
 * name is null and a named file otherwise. It then adds the optional callback and registers every
 * migration in MIGRATIONS before calling build. All DAOs taken from one built instance work
 * through that instance's connections.
 */
package co.torravel.mivemex.common.data.local.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.database.migrations2.Migration10To11
import app.database.migrations2.Migration11To12
import app.database.migrations2.Migration1To2
import app.database.migrations2.Migration2To3
import app.database.migrations2.Migration3To4
import app.database.migrations2.Migration4To5
import app.database.migrations2.NutritionServiceMigration
import app.database.migrations2.ProfessionalGenderMigration
import app.database.migrations2.ProfessionalRecommendationsMigration
import app.database.migrations2.SydaFenMigration
import app.database.migrations2.SydaFenScoreMigration
import app.database.dao.TicketChallengeGoalProgressRoomDao
import app.database.dao.WelraNorRoomDao
import app.database.dao.ChallengeRoomDao
import app.database.dao.PhysicalActivityRoomDao
import app.database.dao.NutritionServiceProfessionalRoomDao
import app.database.dao.SydaFenQueryKeyRoomDao
import app.database.dao.BelteDorRoomDao
import app.database.dao.ChallengeParticipantRoomDao
import app.database.dao.IxneNoRoomDao
import app.database.dao.PreparationStepRoomDao
import app.database.dao.TicketChallengeDailyRecordRoomDao
import app.database.dao.ChallengeDailyRecordRoomDao
import app.database.dao.PhysicalActivityGoalRoomDao
import app.database.dao.SyvaZaLanguageRoomDao
import app.database.dao.SyvaZaDao
import app.database.dao.FamilyMemberDao
import app.database.dao.ChallengeGoalRoomDao
import app.database.dao.FoodRoomDao
import app.database.dao.ChallengeGoalProgressRoomDao
import app.database.dao.SyvaZaReviewCategoryRoomDao
import app.database.dao.ProfessionalAvailableLanguageRoomDao
import app.database.dao.RecipeComponentDao
import app.database.dao.RecipeRoomDao
import app.database.dao.EvmeNiaRoomDao
import app.database.dao.LocalizedPhysicalActivityRoomDao
import app.database.dao.TicketChallengeGoalTypeRoomDao
import app.database.dao.MealPlanRoomDao
import app.database.dao.SydaFenLanguageDao
import app.database.dao.ZalriMexRoomDao
import app.database.dao.FamilyInfoRoomDao
import app.database.dao.RecipeComponentChoiceRoomDao
import app.database.dao.SyvaZaTagRoomDao
import app.database.dao.ParticipantRoomDao
import app.database.dao.PhysicalActivityComponentRoomDao
import app.database.dao.MealRoomDao
import app.database.dao.EvmeNiaTagRoomDao
import app.database.dao.TicketChallengeRoomDao
import app.database.dao.SydaFenResultRoomDao
import app.database.dao.ProfessionalAvailableCountryRoomDao
import app.database.dao.ProfessionalExpertiseRoomDao
import app.database.dao.SydaFenQueryKeyTagDao
import app.database.dao.PhysicalActivityComponentChoiceDao
import app.database.dao.MealPlanVersionWeekdayRoomDao
import app.database.dao.DeviceRoomDao
import app.database.dao.MealPlanVersionRoomDao
import app.database.dao.SyvaZaSocialRoomDao

/**
 * Every DAO accessor is abstract and takes no arguments. An instance comes from the builder in
 * create, not from a constructor call.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun zalriMexDao(): ZalriMexRoomDao
    abstract fun belteDorDao(): BelteDorRoomDao
    /**
     * Meal-plan data is split across four accessors: meals, plans, plan versions and the weekday
     * entries of a version. Each returns its own DAO type, so work that touches several of them
     * needs calls on each.
     */
    abstract fun mealDao(): MealRoomDao
    abstract fun mealPlanDao(): MealPlanRoomDao
    abstract fun mealPlanVersionDao(): MealPlanVersionRoomDao
    abstract fun mealPlanVersionWeekdayDao(): MealPlanVersionWeekdayRoomDao
    abstract fun nutritionServiceProfessionalDao(): NutritionServiceProfessionalRoomDao
    abstract fun welraNorDao(): WelraNorRoomDao
    /**
     * FamilyInfoRoomDao is a separate type from ZalriMexRoomDao, not an alias, so callers must pick
     * the accessor whose queries they need.
     */
    abstract fun familyInfoDao(): FamilyInfoRoomDao
    abstract fun familyMemberDao(): FamilyMemberDao
    abstract fun participantDao(): ParticipantRoomDao
    abstract fun syvaZaDao(): SyvaZaDao
    abstract fun sydaFenQueryKeyDao(): SydaFenQueryKeyRoomDao
    abstract fun physicalActivityDao(): PhysicalActivityRoomDao
    abstract fun physicalActivityGoalDao(): PhysicalActivityGoalRoomDao
    abstract fun preparationStepDao(): PreparationStepRoomDao
    abstract fun professionalAvailableCountryDao(): ProfessionalAvailableCountryRoomDao
    abstract fun sydaFenQueryKeyTagDao(): SydaFenQueryKeyTagDao
    abstract fun professionalExpertiseDao(): ProfessionalExpertiseRoomDao
    abstract fun physicalActivityComponentDao(): PhysicalActivityComponentRoomDao
    abstract fun syvaZaLanguageDao(): SyvaZaLanguageRoomDao
    /**
     * ChallengeGoalProgressRoomDao (challenge goal progresses) and SyvaZaReviewCategoryRoomDao
     * (review categories) are unrelated types.
     */
    abstract fun challengeGoalProgressDao(): ChallengeGoalProgressRoomDao
    abstract fun syvaZaSocialDao(): SyvaZaSocialRoomDao
    abstract fun syvaZaTagDao(): SyvaZaTagRoomDao
    abstract fun evmeNiaDao(): EvmeNiaRoomDao
    abstract fun evmeNiaTagDao(): EvmeNiaTagRoomDao
    abstract fun recipeComponentDao(): RecipeComponentDao
    abstract fun sydaFenResultDao(): SydaFenResultRoomDao
    abstract fun sydaFenLanguageDao(): SydaFenLanguageDao
    abstract fun professionalAvailableLanguageDao(): ProfessionalAvailableLanguageRoomDao
    abstract fun recipeComponentChoiceDao():RecipeComponentChoiceRoomDao
    abstract fun physicalActivityComponentChoiceDao(): PhysicalActivityComponentChoiceDao
    abstract fun recipeDao(): RecipeRoomDao
    /**
     * Ticket challenges and challenges have parallel but distinct DAO types for daily records,
     * goal progress and the challenge itself. A query must go through the accessor of the set its
     * data belongs to.
     */
    abstract fun ticketChallengeDailyRecordDao(): TicketChallengeDailyRecordRoomDao
    abstract fun ticketChallengeDao(): TicketChallengeRoomDao
    abstract fun ticketChallengeGoalProgressDao(): TicketChallengeGoalProgressRoomDao
    abstract fun ticketChallengeGoalTypeDao(): TicketChallengeGoalTypeRoomDao
    abstract fun challengeDailyRecordDao(): ChallengeDailyRecordRoomDao
    abstract fun challengeDao(): ChallengeRoomDao
    abstract fun challengeGoalDao(): ChallengeGoalRoomDao
    abstract fun syvaZaReviewCategoryDao(): SyvaZaReviewCategoryRoomDao
    abstract fun challengeParticipantDao(): ChallengeParticipantRoomDao
    abstract fun ixneNoDao(): IxneNoRoomDao
    abstract fun deviceDao(): DeviceRoomDao
    abstract fun foodDao(): FoodRoomDao
    abstract fun localizedPhysicalActivityDao(): LocalizedPhysicalActivityRoomDao

    companion object {
        /**
         * Default file name for create. Passing any other non-null name opens a separate database
         * file, with its own data and schema version.
         */
        const val NAME = "app_database"

        /** Schema migrations from version 1 up to the current version 12, in order. */
        @JvmField
        val MIGRATIONS: Array<Migration> = arrayOf(
            Migration1To2,
            Migration2To3,
            Migration3To4,
            Migration4To5,
            ProfessionalRecommendationsMigration.MIGRATION_5_6,
            SydaFenMigration.MIGRATION_6_7,
            ProfessionalGenderMigration.MIGRATION_7_8,
            NutritionServiceMigration.MIGRATION_8_9,
            SydaFenScoreMigration.MIGRATION_9_10,
            Migration10To11,
            Migration11To12,
        )

        /** Opens (creating or migrating) the app's Room database; [callback] hears of its creation and opening. */
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, name: String? = NAME, callback: RoomDatabase.Callback? = null): AppDatabase {
            // A null name gives an in-memory database whose data is lost when it is closed.
            // Because of @JvmOverloads, Java calls to create(context) get NAME and no callback, so
            // only an explicit null takes the in-memory path.
            val builder = if (name == null) {
                Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            } else {
                Room.databaseBuilder(context, AppDatabase::class.java, name)
            }
            // With a null callback, nothing is registered.
            callback?.let { builder.addCallback(it) }
            // build only constructs the database; Room opens and migrates it on first access, so a
            // migration failure shows up there, not here. Room picks steps by their start and end
            // versions, not by array position. For example, a file at version 3 runs 3→4, then
            // 4→5, and so on. If the chain has a gap, the open fails, because no destructive
            // fallback is set on this builder.
            return builder.addMigrations(*MIGRATIONS).build()
        }
    }
}
