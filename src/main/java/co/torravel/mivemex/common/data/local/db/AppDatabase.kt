package co.torravel.mivemex.common.data.local.db

import androidx.room.RoomDatabase
import app.database.dao.ActivityDao
import app.database.dao.AllergyDao
import dao.AppointmentDao
import app.database.dao.AttachmentDao
import app.database.dao.BookmarkDao
import dao.CacheDao
import app.database.dao.CategoryDao
import app.database.dao.ChatRoomDao
import app.database.dao.ChatRoomSource
import app.database.dao.ConfigDao
import app.database.dao.DayDao
import app.database.dao.DiaryDao
import app.database.dao.EventDao
import app.database.dao.ExerciseDao
import dao.ExportDao
import app.database.dao.FamilyMemberDao
import app.database.dao.FavoriteDao
import dao.FoodDao
import dao.GoalDao
import app.database.dao.GoalDao2
import app.database.dao.IngredientDao
import dao.LabelDao
import dao.MealDao
import dao.MeasurementDao
import app.database.dao.NoteDao
import app.database.dao.PhotoDao
import app.database.dao.PreferencesDao
import app.database.dao.SydaFenLanguageDao
import app.database.dao.ProfileDao
import app.database.dao.ProfileDao2
import dao.RecipeComponentChoiceDao
import dao.RecipeDao
import dao.RecordDao
import app.database.dao.ReminderDao
import app.database.dao.ScheduleDao
import app.database.dao.SubscriptionDao
import app.database.dao.SummaryDao
import app.database.dao.SyncDao
import dao.TagDao
import app.database.dao.TagNameDao
import dao.TagRelationDao
import dao.TrackingDao
import app.database.dao.UnitDao
import dao.UserDao
import app.database.dao.WeekdayDao
import app.database.dao.WeightDao

/**
 * Room generates the concrete subclass. Every abstract accessor must return a type Room can
 * generate as a DAO, or code generation fails.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun categoryDao(): CategoryDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun preferencesDao(): PreferencesDao
    abstract fun weekdayDao(): WeekdayDao
    abstract fun unitDao(): UnitDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun allergyDao(): AllergyDao
    /**
     * ProfileDao2 is a separate type from ProfileDao, not an alias, so callers must pick the
     * accessor whose queries they need.
     */
    abstract fun profileDao2(): ProfileDao2
    abstract fun familyMemberDao(): FamilyMemberDao
    abstract fun recordDao(): RecordDao
    abstract fun exportDao(): ExportDao
    abstract fun cacheDao(): CacheDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun eventDao(): EventDao
    abstract fun configDao(): ConfigDao
    abstract fun tagDao(): TagDao
    abstract fun tagRelationDao(): TagRelationDao
    abstract fun tagNameDao(): TagNameDao
    abstract fun reminderDao(): ReminderDao
    abstract fun exerciseDao(): ExerciseDao
    /**
     * GoalDao comes from the dao package, while GoalDao2 comes from app.database.dao; the two
     * accessors return unrelated types.
     */
    abstract fun goalDao(): GoalDao
    abstract fun weightDao(): WeightDao
    abstract fun recipeDao(): RecipeDao
    abstract fun measurementDao(): MeasurementDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun labelDao(): LabelDao
    abstract fun syncDao(): SyncDao
    abstract fun sydaFenLanguageDao(): SydaFenLanguageDao
    abstract fun ingredientDao(): IngredientDao
    abstract fun recipeComponentChoiceDao():RecipeComponentChoiceDao
    abstract fun trackingDao(): TrackingDao
    abstract fun mealDao(): MealDao
    abstract fun dayDao(): DayDao
    abstract fun summaryDao(): SummaryDao
    abstract fun activityDao(): ActivityDao
    abstract fun photoDao(): PhotoDao
    abstract fun diaryDao(): DiaryDao
    abstract fun appointmentDao(): AppointmentDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun goalDao2(): GoalDao2
    abstract fun chatRoomDao(): ChatRoomDao
    /**
     * Returns ChatRoomSource rather than a type named like a DAO, but it is exposed the same way,
     * so it must meet the same DAO rules.
     */
    abstract fun chatRoomSource(): ChatRoomSource
    abstract fun userDao(): UserDao
    abstract fun foodDao(): FoodDao
    abstract fun noteDao(): NoteDao
}
