/*
 * Builds and opens the app's local SQLite store through greenDAO. createTables runs a CREATE
 * statement for each of 42 tables plus their indexes, and dropTables removes them again. The
 * constructor wraps one connection in a StandardDatabase and registers a DaoConfig for each of 42
 * DAO classes, and newSession hands that connection and config map to a MivemexDatabase.
 * openSession ties these together: DatabaseHelper opens the named file at SCHEMA_VERSION, runs
 * createTables on a new file, and on an older file runs dropTables and then createTables. Raising
 * SCHEMA_VERSION therefore wipes every stored row, PATIENT and PROFESSIONAL included.
 */
package app.database2;

import dbutil.SqlStatements;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.AppLogger;

import co.torravel.mivemex.appointment.AppointmentDao;
import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.mivemex.ixneno.IxneNoDao;
import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.conversationpatient.data.local.PatientConversationDao;
import co.torravel.mivemex.externalphysicalactivitylog.ExternalPhysicalActivityLogDao;
import co.torravel.mivemex.food.FoodDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexBelteDorDao;
import co.torravel.mivemex.privavex.data.local.dao.PrivaVexMealDao;
import co.torravel.mivemex.misavex.MisaVexDao;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.meal.MealDao;
import co.torravel.mivemex.beltedor.BelteDorDao;
import co.torravel.mivemex.zalrimex.ZalriMexDao;
import co.torravel.mivemex.mealplan.MealPlanDao;
import co.torravel.mivemex.mealplanversion.MealPlanVersionDao;
import co.torravel.mivemex.mealplanversionweekday.MealPlanVersionWeekdayDao;
import co.torravel.mivemex.measurement.MeasurementDao;
import co.torravel.mivemex.message.MessageDao;
import co.torravel.mivemex.patient.data.local.PatientDao;
import co.torravel.mivemex.patient.data.local.TaggedPatientDao;
import co.torravel.mivemex.selsaro.data.local.SelsaRoDao;
import co.torravel.mivemex.payment.PaymentRequestDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityComponentChoiceDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityComponentDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityGoalDao;
import co.torravel.mivemex.physicalactivity.data.local.greendao.PhysicalActivityLogDao;
import co.torravel.mivemex.preparationstep.PreparationStepDao;
import co.torravel.mivemex.professional.ProfessionalDao;
import co.torravel.mivemex.publicactivity.PublicActivityDao;
import co.torravel.mivemex.recipe.RecipeDao;
import co.torravel.mivemex.recipecomponent.RecipeComponentDao;
import co.torravel.mivemex.recipecomponentchoice.RecipeComponentChoiceDao;
import co.torravel.mivemex.shoppinglist.RemoteShoppingListKeyDao;
import co.torravel.mivemex.shoppinglist.ShoppingListDao;
import co.torravel.mivemex.shoppinglist.ShoppingListItemDao;
import co.torravel.mivemex.tag.TagDao;
import co.torravel.mivemex.waterintakegoal.WaterIntakeGoalDao;
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;
import co.torravel.mivemex.workplace.data.local.WorkplaceDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.HashMap;

/**
 * All statements are static, so create and drop work on any SQLiteDatabase handed in. The
 * constructor registers one DaoConfig per DAO of MivemexDatabase on the database handed in.
 */
public final class DatabaseSchema extends AbstractDaoMaster {

	/** The version of the schema that createTables builds. */
	public static final int SCHEMA_VERSION = 35;

	/** The file name of the store. */
	public static final String NAME = "mivemex-db";

	/**
	 * Left abstract because SQLiteOpenHelper.onUpgrade is abstract, so each user supplies its own
	 * upgrade, as openSession does with an anonymous subclass. onCreate is final so every helper
	 * builds the same tables. SQLiteOpenHelper calls onCreate only when the file has no stored
	 * version yet, and its default onDowngrade throws. Opening a file written at a higher version
	 * than the one passed in therefore fails instead of being rebuilt.
	 */
	public abstract static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Creates all tables on a fresh database.
		 */
		@Override
		public final void onCreate(final SQLiteDatabase db) {
			// ifNotExists is false because onCreate only runs on a new file. A table that is
			// already there would make a plain CREATE TABLE raise an SQLException.
			// SQLiteOpenHelper runs this inside its own transaction, so such a failure rolls back
			// every table created so far and leaves the stored version unset.
			createTables(db, false);
		}

		/**
		 * name is the file name in the app's database directory, or null for an in-memory store.
		 * version is compared with the file's stored user_version to choose between onCreate and
		 * onUpgrade, and factory may be null to use the default cursors.
		 */
		public DatabaseHelper(final Context context, final String name,
				final SQLiteDatabase.CursorFactory factory, final int version) {
			super(context, name, factory, version);
		}

	}

	/**
	 * db must already be open. It is wrapped once in a StandardDatabase, and newSession later
	 * unwraps that same wrapper.
	 */
	public DatabaseSchema(SQLiteDatabase db) {
		// The schema version given to greenDAO here is the one getSchemaVersion reports. The
		// version recorded in the file itself is set by SQLiteOpenHelper, not by this call.
		super(new StandardDatabase(db), SCHEMA_VERSION);
		// Each registerDaoClass call builds a DaoConfig for one DAO class against the wrapped
		// database and stores it in daoConfigMap under that class. A DAO class missing from this
		// list has no entry in the map that newSession hands on. A new entity needs a registration
		// here, a CREATE in createTables and a DROP in dropTables, so that an upgrade rebuilds it
		// as well.
		registerDaoClass(AppointmentDao.class);
		registerDaoClass(AppointmentNotificationSettingDao.class);
		registerDaoClass(IxneNoDao.class);
		registerDaoClass(ConversationDao.class);
		registerDaoClass(PatientConversationDao.class);
		registerDaoClass(ExternalPhysicalActivityLogDao.class);
		registerDaoClass(FoodDao.class);
		registerDaoClass(PrivaVexDao.class);
		registerDaoClass(PrivaVexBelteDorDao.class);
		registerDaoClass(PrivaVexMealDao.class);
		registerDaoClass(MisaVexDao.class);
		registerDaoClass(GoalDao.class);
		registerDaoClass(MealDao.class);
		registerDaoClass(BelteDorDao.class);
		registerDaoClass(ZalriMexDao.class);
		registerDaoClass(MealPlanDao.class);
		registerDaoClass(MealPlanVersionDao.class);
		registerDaoClass(MealPlanVersionWeekdayDao.class);
		registerDaoClass(MeasurementDao.class);
		registerDaoClass(MessageDao.class);
		registerDaoClass(PatientDao.class);
		registerDaoClass(TaggedPatientDao.class);
		registerDaoClass(SelsaRoDao.class);
		registerDaoClass(PaymentRequestDao.class);
		registerDaoClass(PhysicalActivityComponentChoiceDao.class);
		registerDaoClass(PhysicalActivityComponentDao.class);
		registerDaoClass(PhysicalActivityDao.class);
		registerDaoClass(PhysicalActivityGoalDao.class);
		registerDaoClass(PhysicalActivityLogDao.class);
		registerDaoClass(PreparationStepDao.class);
		registerDaoClass(ProfessionalDao.class);
		registerDaoClass(PublicActivityDao.class);
		registerDaoClass(RecipeDao.class);
		registerDaoClass(RecipeComponentDao.class);
		registerDaoClass(RecipeComponentChoiceDao.class);
		registerDaoClass(RemoteShoppingListKeyDao.class);
		registerDaoClass(ShoppingListDao.class);
		registerDaoClass(ShoppingListItemDao.class);
		registerDaoClass(TagDao.class);
		registerDaoClass(WaterIntakeGoalDao.class);
		registerDaoClass(WaterIntakeLogDao.class);
		registerDaoClass(WorkplaceDao.class);
	}

	/**
	 * Opens the store under name, creating its tables on first use. An older version is dropped
	 * and built again, as greenDAO's development helper does.
	 */
	public static MivemexDatabase openSession(final Context context, final String name) {
		// The helper is built at SCHEMA_VERSION, so a file stored at 34 leads SQLiteOpenHelper to
		// call onUpgrade(db, 34, 35). getWritableDatabase is what performs that check and runs
		// onCreate or onUpgrade before it returns the open handle that the schema then wraps.
		SQLiteDatabase db = new DatabaseHelper(context, name, null, SCHEMA_VERSION) {
			// Both version numbers are ignored: an upgrade from 1 and one from 34 take the same
			// drop-and-rebuild path.
			@Override
			public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
				// Passing false also drops PROFESSIONAL and PATIENT. onCreate recreates those two
				// without IF NOT EXISTS and would fail if either were still present.
				dropTables(db, false);
				// This runs in the same transaction SQLiteOpenHelper opened for onUpgrade. A
				// failure in createTables rolls back the drops as well, and the stored version
				// stays at its old value.
				onCreate(db);
			}
		}.getWritableDatabase();
		// Each call builds its own helper, connection, DatabaseSchema and session, so two calls
		// give two separate session objects, not one shared instance.
		return new DatabaseSchema(db).newSession();
	}

	/** Every DAO of the session keeps its loaded entities in a session-wide identity scope. */
	@Override
	public MivemexDatabase newSession() {
		// The cast to StandardDatabase holds because the constructor always wraps the handle in
		// one. The raw HashMap cast passes the map filled by the registerDaoClass calls straight
		// to MivemexDatabase.
		return new MivemexDatabase(((StandardDatabase) db).getSQLiteDatabase(), (HashMap) daoConfigMap);
	}

	/** MivemexDatabase sets the session scope on every DAO itself, so type is not used. */
	@Override
	public MivemexDatabase newSession(final IdentityScopeType type) {
		// Delegates to the no-argument form, so both overloads return the same kind of session for
		// any type, null included.
		return newSession();
	}

	/**
	 * Creates all tables and indexes, adding "IF NOT EXISTS" when ifNotExists is set.
	 */
	public static void createTables(final SQLiteDatabase db, final boolean ifNotExists) {
		// The START and END log lines bracket the build. An SQLException from any statement
		// propagates before the END line is written, so a START without an END marks a build that
		// failed.
		AppLogger.getInstance().log("[START] create database");
		// constraint keeps its trailing space because it is spliced between the verb and the
		// object name. With ifNotExists true the weekday table's statement reads CREATE TABLE IF
		// NOT EXISTS 'MEAL_PLAN_VERSION_WEEKDAY' (, and with false it reads CREATE TABLE
		// 'MEAL_PLAN_VERSION_WEEKDAY' (.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and an insert with a null id
		// gets the next free rowid. The NOT NULL columns, such as AVATAR_URL, the INTEGER flags
		// and REQUIRED_PATIENT_INFO_RESTRICTIONS_ID, must be bound on every insert.
		// DISPLAY_MEAL_ANALYSIS falls back to 1 only when an INSERT leaves the column out; an
		// explicit NULL is still rejected.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PATIENT' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: localId
				"'NAME' TEXT," + // 1: name
				"'OCCUPATION' TEXT," + // 2: occupation
				"'GENDER' INTEGER," + // 3: gender
				"'BIRTHDATE' INTEGER," + // 4: birthdate
				"'COUNTRY_OF_RESIDENCE' TEXT," + // 5: countryOfResidence
				"'ADDRESS' TEXT," + // 6: address
				"'ZIP_CODE' TEXT," + // 7: zipCode
				"'PHONE_NUMBER' TEXT," + // 8: phoneNumber
				"'EMAIL' TEXT," + // 9: email
				"'PROCESS_NUMBER' TEXT," + // 10: processNumber
				"'VAT_IDENTIFIER' TEXT," + // 11: vatIdentifier
				"'NATIONAL_IDENTIFIER' TEXT," + // 12: nationalIdentifier
				"'HEALTH_IDENTIFIER' TEXT," + // 13: healthIdentifier
				"'WORKPLACE_ID' INTEGER," + // 14: workplaceId
				"'AVATAR_URL' TEXT NOT NULL ," + // 15: avatarUrl
				"'AVATAR' BLOB," + // 16: avatar
				"'CONVERSATIONS_ENABLED' INTEGER NOT NULL ," + // 17: conversationsEnabled
				"'WEIGHT_REGISTRATION_ENABLED' INTEGER NOT NULL ," + // 18: weightRegistrationEnabled
				"'CHANGE_APPOINTMENT_STATUS_ENABLED' INTEGER NOT NULL ," + // 19: changeAppointmentStatusEnabled
				"'FOOD_DIARY_ENABLED' INTEGER NOT NULL ," + // 20: privaVexEnabled
				"'RECOMMENDED_DAILY_ENERGY_EXPENDITURE' REAL," + // 21: recommendedDailyEnergyExpenditure
				"'BASAL_METABOLIC_RATE' REAL," + // 22: basalMetabolicRate
				"'BASAL_METABOLIC_RATE_UNIT_ID' INTEGER," + // 23: basalMetabolicRateUnitId
				"'EXTERNAL_ENTITY_ID' INTEGER," + // 24: externalEntityId
				"'IS_PRIVACY_POLICY_ACCEPTED' INTEGER NOT NULL ," + // 25: isPrivacyPolicyAccepted
				"'CREATED_AT' INTEGER," + // 26: createdAt
				"'UPDATED_AT' INTEGER," + // 27: updatedAt
				"'HAS_FALLBACK_AVATAR' INTEGER NOT NULL ," + // 28: hasFallBackAvatar
				"'DISPLAY_MEAL_ANALYSIS' INTEGER NOT NULL DEFAULT 1," + // 29: displayMealAnalysis
				"'COUNTRY_ID' INTEGER," + // 30: countryId
				"'NUMBER_OF_REVIEWS' INTEGER," + // 31: reviewsCount
				"'CAN_REVIEW_PROFESSIONAL' INTEGER," + // 32: canReviewProfessional
				"'COMPANY_NAME' TEXT," + // 33: companyName
				"'COMPANY_LOGO_URL' TEXT," + // 34: companyLogoUrl
				"'COMPANY_LOGO_THUMBNAIL16_URL' TEXT," + // 35: companyLogoThumbnail16Url
				"'COMPANY_LOGO_THUMBNAIL32_URL' TEXT," + // 36: companyLogoThumbnail32Url
				"'COMPANY_LOGO_THUMBNAIL64_URL' TEXT," + // 37: companyLogoThumbnail64Url
				"'COMPANY_LOGO_THUMBNAIL128_URL' TEXT," + // 38: companyLogoThumbnail128Url
				"'CHALLENGES_ENABLED' INTEGER," + // 39: challengesEnabled
				"'PROFESSIONALS_SEARCH_URL' TEXT," + // 40: professionalsSearchUrl
				"'SUBSCRIPTION_STATUS_ID' INTEGER," + // 41: subscriptionStatusId
				"'MANAGE_SUBSCRIPTION_URL' TEXT," + // 42: manageSubscriptionUrl
				"'TRIAL_END_DATE' INTEGER," + // 43: trialEndDate
				"'HAS_PENDING_REQUESTS' INTEGER," + // 44: hasPendingRequests
				"'NEXT_BILLING_DATE' INTEGER," + // 45: nextBillingDate
				"'SUBSCRIPTION_END_DATE' INTEGER," + // 46: subscriptionEndDate
				"'RECURRING_SUBSCRIPTION' INTEGER," + // 47: recurringSubscription
				"'BILLING_CYCLE_ID' INTEGER," + // 48: billingCycleId
				"'FREE_APPOINTMENTS_LIMIT' INTEGER," + // 49: freeAppointmentsLimit
				"'FREE_APPOINTMENTS_USED' INTEGER," + // 50: freeAppointmentsUsed
				"'COMPANY_HAS_FAMILY_ADDON' INTEGER," + // 51: companyHasFamilyAddon
				"'INVITED_BY_FAMILY_MEMBER' INTEGER," + // 52: invitedByFamilyMember
				"'HAS_INVITED_FAMILY_MEMBER' INTEGER," + // 53: hasInvitedFamilyMember
				"'INVITER_NAME' TEXT," + // 54: inviterName
				"'PARTNER_SUBSCRIPTION_STATUS_ID' INTEGER," + // 55: partnerSubscriptionStatusId
				"'PARTNER_EXTERNAL_ENTITY_ID' INTEGER," + // 56: partnerExternalEntityId
				"'COMPANY_ID' INTEGER," + // 57: companyId
				"'MAIN_GOAL_ID' INTEGER," + // 58: mainGoalId
				"'MAIN_GOAL_CODENAME' TEXT," + // 59: mainGoalCodename
				"'MAIN_GOAL_NAME' TEXT," + // 60: mainGoalName
				"'MAIN_GOAL_CATEGORY' TEXT," + // 61: mainGoalCategory
				"'COMPANY_CODE' TEXT," + // 62: companyCode
				"'PARTNER_EXTERNAL_ENTITY_NAME' TEXT," + // 63: partnerExternalEntityName
				"'EMAIL_CONFIRMED' INTEGER," + // 64: emailConfirmed
				"'REQUIRED_PATIENT_INFO_RESTRICTIONS_ID' INTEGER NOT NULL," + // 65: requiredPatientInfoRestrictionId
				"'ADMINISTRATIVE_DIVISION_NAME' TEXT," + // 66: administrativeDivisionName
				"'ADMINISTRATIVE_DIVISION_CODE' TEXT," + // 67: administrativeDivisionCode
				"'LANGUAGE_ID' INTEGER," + // 68: languageId
				"'MASTER_PATIENT_ID' INTEGER," + // 69: masterPatientId
				"'COMPANY_ALLOWS_REFERRALS' INTEGER," + // 70: companyAllowsReferrals
				"'NUMBER_OF_REFERRALS' INTEGER," + // 71: numberOfReferrals
				"'PARTNER_EXTERNAL_ID' TEXT" + // 72: partnerExternalId
				");", db);

		// _id stores the id named remoteId in the ordinal comments, with no AUTOINCREMENT, so rows
		// live under whatever id the insert supplies. MEAL_PLAN_TYPE and IS_DRAFT are the only
		// other required columns.
		SqlStatements.execute("CREATE TABLE ", constraint, "'MEAL_PLAN' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'RECOMMENDATIONS' TEXT," + // 1: recommendations
				"'NUTRITIONAL_SUPPLEMENTS' TEXT," + // 2: nutritionalSupplements
				"'MEAL_PLAN_TYPE' INTEGER NOT NULL ," + // 3: mealPlanType
				"'IS_DRAFT' INTEGER NOT NULL ," + // 4: isDraft
				"'BEGIN_DATE' INTEGER," + // 5: beginDate
				"'CREATED_AT' INTEGER," + // 6: createdAt
				"'UPDATED_AT' INTEGER" + // 7: updatedAt
				");", db);

		// MEAL_PLAN_ID links a version to a plan by value only. No FOREIGN KEY clause is declared,
		// so SQLite neither checks it nor removes versions when a plan row is deleted.
		SqlStatements.execute("CREATE TABLE ", constraint, "'MEAL_PLAN_VERSION' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'CREATED_AT' INTEGER," + // 1: createdAt
				"'UPDATED_AT' INTEGER," + // 2: updatedAt
				"'MEAL_PLAN_ID' INTEGER NOT NULL " + // 3: mealPlanId
				");", db);

		// AUTOINCREMENT makes SQLite keep a high-water mark in sqlite_sequence, so the id of a
		// deleted row is never handed out again. This statement and several below are concatenated
		// directly into db.execSQL rather than passed in parts.
		db.execSQL("CREATE TABLE " + constraint + "'MEAL_PLAN_VERSION_WEEKDAY' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: remoteId
				"'WEEKDAY_ID' INTEGER," + // 1: weekdayId
				"'CREATED_AT' INTEGER," + // 2: createdAt
				"'UPDATED_AT' INTEGER," + // 3: updatedAt
				"'MEAL_PLAN_VERSION_ID' INTEGER NOT NULL " + // 4: mealPlanVersionId
				");");

		// Allows one row per weekday per version: a second row with WEEKDAY_ID 3 and
		// MEAL_PLAN_VERSION_ID 10 fails with a constraint error. WEEKDAY_ID is nullable, and
		// SQLite treats NULLs in a unique index as distinct, so rows with a null weekday are not
		// limited by it.
		db.execSQL("CREATE UNIQUE INDEX " + constraint
				+ "IDX_MEAL_PLAN_VERSION_WEEKDAY_WEEKDAY_ID_MEAL_PLAN_VERSION_ID ON MEAL_PLAN_VERSION_WEEKDAY"
				+ " (WEEKDAY_ID,MEAL_PLAN_VERSION_ID);");

		// LOWER_TIME and UPPER_TIME are required, while ENERGY_KCAL, PROTEIN, CARBOHYDRATE and FAT
		// are nullable REALs, so a meal can be stored without any nutrient values.
		// MEAL_PLAN_VERSION_ID is required but has no declared foreign key.
		SqlStatements.execute("CREATE TABLE ", constraint, "'MEAL' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'MEAL_TYPE' INTEGER NOT NULL ," + // 1: mealType
				"'LOWER_TIME' INTEGER NOT NULL ," + // 2: lowerTime
				"'UPPER_TIME' INTEGER NOT NULL ," + // 3: upperTime
				"'ENERGY_KCAL' REAL," + // 4: energyKcal
				"'PROTEIN' REAL," + // 5: protein
				"'CARBOHYDRATE' REAL," + // 6: carbohydrate
				"'FAT' REAL," + // 7: fat
				"'CUSTOM_NAME' TEXT," + // 8: customName
				"'DISPLAY_NAME' TEXT," + // 9: displayName
				"'NOTES' TEXT," + // 10: notes
				"'CREATED_AT' INTEGER," + // 11: createdAt
				"'UPDATED_AT' INTEGER," + // 12: updatedAt
				"'MEAL_PLAN_VERSION_ID' INTEGER NOT NULL " + // 13: mealPlanVersionId
				");", db);

		// The closing parenthesis and semicolon sit on the DISPLAY_ORDER line itself. A column
		// added after DISPLAY_ORDER must be placed before that ');' and needs a comma after
		// DISPLAY_ORDER INTEGER.
		db.execSQL("CREATE TABLE " + constraint + "'MEAL_COMPONENT' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'MEAL_COMPONENT_TYPE' INTEGER," + // 1: belteDorType
				"'CREATED_AT' INTEGER," + // 2: createdAt
				"'UPDATED_AT' INTEGER," + // 3: updatedAt
				"'MEAL_ID' INTEGER NOT NULL ," + // 4: mealId
				"'DISPLAY_ORDER' INTEGER);"); // 5: displayOrder

		// A plain, non-unique index: several components may share one DISPLAY_ORDER value, and
		// rows whose DISPLAY_ORDER is NULL are indexed too.
		db.execSQL(
				"CREATE INDEX " + constraint + "IDX_MEAL_COMPONENT_DISPLAY_ORDER ON MEAL_COMPONENT" + " (DISPLAY_ORDER);");

		// SQLite assigns the local _id with AUTOINCREMENT, while REMOTE_ID is UNIQUE but nullable.
		// Any number of rows can therefore hold a NULL REMOTE_ID at once, but two rows can never
		// share the same non-null REMOTE_ID. Several tables below repeat this pairing.
		SqlStatements.execute("CREATE TABLE ", constraint, "'MEAL_COMPONENT_CHOICE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'CHOICE' TEXT," + // 2: choice
				"'ALIAS' TEXT," + // 3: alias
				"'MEASURED_WITH_COMMON_MEASURE' INTEGER," + // 4: measuredWithIxneNo
				"'QUANTITY' REAL," + // 5: quantity
				"'QUANTITY_IN_GRAMS' REAL," + // 6: quantityInGrams
				"'FOOD_ID' INTEGER," + // 7: foodId
				"'COMMON_MEASURE_ID' INTEGER," + // 8: ixneNoId
				"'CREATED_AT' INTEGER," + // 9: createdAt
				"'UPDATED_AT' INTEGER," + // 10: updatedAt
				"'MEAL_COMPONENT_ID' INTEGER," + // 11: belteDorId
				"'RECIPE_ID' INTEGER" + // 12: recipeId
				");", db);

		// NAME and AVATAR_URL are required text, and DISPLAY_MEAL_ANALYSIS is required with no
		// default here, unlike in PATIENT. Like PATIENT, this table is kept by dropTables when
		// ifExists is true.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PROFESSIONAL' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: localId
				"'NAME' TEXT NOT NULL ," + // 1: name
				"'EMAIL' TEXT," + // 2: email
				"'PHONE_NUMBER' TEXT," + // 3: phoneNumber
				"'BIRTHDATE' INTEGER," + // 4: birthdate
				"'GENDER' INTEGER," + // 5: gender
				"'TITLE' TEXT," + // 6: title
				"'STATUS' INTEGER," + // 7: status
				"'COUNTRY_OF_RESIDENCE' TEXT," + // 8: countryOfResidence
				"'ZIP_CODE' TEXT," + // 9: zipCode
				"'AVATAR_URL' TEXT NOT NULL ," + // 10: avatarUrl
				"'AVATAR' BLOB," + // 11: avatar
				"'DISPLAY_MEAL_ANALYSIS' INTEGER NOT NULL ," + // 12: displayMealAnalysis
				"'CONVERSATIONS_ENABLED' INTEGER," + // 13: conversationsEnabled
				"'IS_SUBSCRIPTION_ACTIVATED' INTEGER," + // 14: isSubscriptionActivated
				"'EXTERNAL_ENTITY_ID' INTEGER," + // 15: externalEntityId
				"'CREATED_AT' INTEGER," + // 16: createdAt
				"'UPDATED_AT' INTEGER" + // 17: updatedAt
				");", db);

		// Uses the same AUTOINCREMENT local id plus nullable UNIQUE REMOTE_ID pairing. VALUE,
		// DATE, MEASUREMENT_TYPE, IS_GOAL, CREATED_BY and IS_SYNC must all be bound on every
		// insert.
		db.execSQL("CREATE TABLE " + constraint + "'MEASUREMENT' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'VALUE' REAL NOT NULL ," + // 2: value
				"'APPOINTMENT_ID' INTEGER," + // 3: appointmentId
				"'DATE' INTEGER NOT NULL ," + // 4: date
				"'MEASUREMENT_TYPE' INTEGER NOT NULL ," + // 5: measurementTypeId
				"'IS_GOAL' INTEGER NOT NULL ," + // 6: isGoal
				"'CREATED_BY' INTEGER NOT NULL ," + // 7: createdBy
				"'IS_SYNC' INTEGER NOT NULL ," + // 8: isSync
				"'CREATED_AT' INTEGER," + // 9: createdAt
				"'UPDATED_AT' INTEGER," + // 10: updatedAt
				"'LIKED_AT' INTEGER" + // 11: likedAt
				");");

		// A non-unique lookup index on REMOTE_ID. Uniqueness of non-null values comes from the
		// column's own UNIQUE constraint, not from this index.
		db.execSQL("CREATE INDEX " + constraint + "IDX_MEASUREMENT_REMOTE_ID ON MEASUREMENT" + " (REMOTE_ID);");

		// MEASUREMENT_REMOTE_ID is UNIQUE, so no two goals can carry the same non-null value,
		// while any number of goals may leave it NULL. CREATION_DATE, DEADLINE, GOAL_TYPE and
		// STATUS are required.
		db.execSQL("CREATE TABLE " + constraint + "'GOAL' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'CREATION_DATE' INTEGER NOT NULL ," + // 1: creationDate
				"'DEADLINE' INTEGER NOT NULL ," + // 2: deadline
				"'COMPLIANCE_DATE' INTEGER," + // 3: complianceDate
				"'DESCRIPTION' TEXT," + // 4: description
				"'GOAL_TYPE' INTEGER NOT NULL ," + // 5: goalType
				"'APPOINTMENT_ID' INTEGER," + // 6: appointmentId
				"'STATUS' INTEGER NOT NULL ," + // 7: status
				"'CREATED_AT' INTEGER," + // 8: createdAt
				"'UPDATED_AT' INTEGER," + // 9: updatedAt
				"'MEASUREMENT_REMOTE_ID' INTEGER UNIQUE " + // 10: measurementRemoteId
				");");

		// With ifNotExists true, IF NOT EXISTS only compares index names. An existing index called
		// IDX_GOAL_MEASUREMENT_REMOTE_ID is kept as it is, even if it was built over other
		// columns.
		db.execSQL("CREATE INDEX " + constraint + "IDX_GOAL_MEASUREMENT_REMOTE_ID ON GOAL" + " (MEASUREMENT_REMOTE_ID);");

		// Besides the id, only FOOD is required, holding the food name as text.
		SqlStatements.execute("CREATE TABLE ", constraint, "'FORBIDDEN_FOOD' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'FOOD' TEXT NOT NULL ," + // 1: foodName
				"'CREATED_AT' INTEGER," + // 2: createdAt
				"'UPDATED_AT' INTEGER" + // 3: updatedAt
				");", db);

		// PAYMENT_REQUEST declares a foreign key to this table's _id, which makes APPOINTMENT the
		// parent in that relation. BEGIN_DATE, END_DATE, STATUS and SCHEDULING_STATUS_ID are
		// required.
		SqlStatements.execute("CREATE TABLE ", constraint, "'APPOINTMENT' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'BEGIN_DATE' INTEGER NOT NULL ," + // 1: beginDate
				"'END_DATE' INTEGER NOT NULL ," + // 2: endDate
				"'STATUS' INTEGER NOT NULL ," + // 3: status
				"'SCHEDULING_NOTES' TEXT," + // 4: schedulingNotes
				"'FINAL_NOTES' TEXT," + // 5: finalNotes
				"'CONVERSATION_ID' INTEGER," + // 6: conversationId
				"'SCHEDULING_STATUS_ID' INTEGER NOT NULL ," + // 7: schedulingStatus
				"'WORKPLACE_ID' INTEGER," + // 8: workplaceId
				"'WORKPLACE_NAME' TEXT," + // 9: workplaceName
				"'VIDEOCONFERENCE_SOURCE_ID' INTEGER," + // 10: videoconferenceSourceId
				"'VIDEOCONFERENCE_URL' TEXT," + // 11: videoconferenceUrl
				"'PATIENT_ID' INTEGER," + // 12: patientId
				"'CREATED_AT' INTEGER," + // 13: createdAt
				"'UPDATED_AT' INTEGER" + // 14: updatedAt
				");", db);

		// _id holds the remote id but is declared AUTOINCREMENT without NOT NULL, so an insert
		// with a null id gets a fresh id above any ever used in this table. IS_SEARCHABLE is the
		// only other required column.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PHYSICAL_ACTIVITY' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: remoteId
				"'CODE' TEXT," + // 1: code
				"'NAME' TEXT," + // 2: name
				"'NAME_IN_EN' TEXT," + // 3: nameInEn
				"'NAME_IN_ES' TEXT," + // 4: nameInEs
				"'NAME_IN_PT' TEXT," + // 5: nameInPt
				"'NAME_IN_BR' TEXT," + // 6: nameInBr
				"'NAME_IN_FR' TEXT," + // 7: nameInFr
				"'NAME_IN_IT' TEXT," + // 8: nameInIt
				"'NAME_IN_DE' TEXT," + // 9: nameInDe
				"'MET' REAL," + // 10: met
				"'IS_DISTANCE_ACTIVITY' INTEGER," + // 11: isDistanceActivity
				"'IS_DELETED' INTEGER," + // 12: isDeleted
				"'IS_SEARCHABLE' INTEGER NOT NULL ," + // 13: isSearchable
				"'CREATED_AT' INTEGER," + // 14: createdAt
				"'UPDATED_AT' INTEGER" + // 15: updatedAt
				");", db);

		// START_DATE and END_DATE are both nullable, so a row with neither date can be stored.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PHYSICAL_ACTIVITY_GOAL' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'START_DATE' INTEGER," + // 1: startDate
				"'END_DATE' INTEGER," + // 2: endDate
				"'CREATED_AT' INTEGER," + // 3: createdAt
				"'UPDATED_AT' INTEGER" + // 4: updatedAt
				");", db);

		// Unlike most tables here, CREATED_AT and UPDATED_AT are NOT NULL. An insert must supply
		// both, along with DURATION_IN_MINUTES, DATE, IS_SYNC, IS_DELETED and IS_AUTOMATIC_LOG.
		db.execSQL("CREATE TABLE " + constraint + "'PHYSICAL_ACTIVITY_LOG' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'STEPS' INTEGER," + // 2: steps
				"'DISTANCE_IN_METERS' INTEGER," + // 3: distanceInMeters
				"'DURATION_IN_MINUTES' INTEGER NOT NULL ," + // 4: durationInMinutes
				"'ENERGY_IN_KILO_CALORIES' INTEGER," + // 5: kilocaloriesExpended
				"'DATE' INTEGER NOT NULL ," + // 6: date
				"'IS_SYNC' INTEGER NOT NULL ," + // 7: isSync
				"'IS_DELETED' INTEGER NOT NULL ," + // 8: isDeleted
				"'UUID' TEXT," + // 9: uuid
				"'CREATED_AT' INTEGER NOT NULL ," + // 10: createdAt
				"'UPDATED_AT' INTEGER NOT NULL ," + // 11: updatedAt
				"'LIKED_AT' INTEGER," + // 12: likedAt
				"'ALIAS' TEXT," + // 13: alias
				"'IS_AUTOMATIC_LOG' INTEGER NOT NULL ," + // 14: isAutomaticLog
				"'PHYSICAL_ACTIVITY_ID' INTEGER" + // 15: physicalActivityId
				");");

		// A non-unique lookup index on REMOTE_ID, built the same way as IDX_MEASUREMENT_REMOTE_ID.
		db.execSQL("CREATE INDEX " + constraint
				+ "IDX_PHYSICAL_ACTIVITY_LOG_REMOTE_ID ON PHYSICAL_ACTIVITY_LOG" + " (REMOTE_ID);");

		// PHYSICAL_ACTIVITY_COMPONENT_ID is a required column separate from _id.
		// PHYSICAL_ACTIVITY_GOAL_ID is required too, and neither column is a declared foreign key.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PHYSICAL_ACTIVITY_COMPONENT' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'CREATED_AT' INTEGER," + // 1: createdAt
				"'UPDATED_AT' INTEGER," + // 2: updatedAt
				"'PHYSICAL_ACTIVITY_COMPONENT_ID' INTEGER NOT NULL ," + // 3: physicalActivityComponentId
				"'PHYSICAL_ACTIVITY_GOAL_ID' INTEGER NOT NULL " + // 4: physicalActivityGoalId
				");", db);

		// PHYSICAL_ACTIVITY_COMPONENT_ID is required and PHYSICAL_ACTIVITY_ID is optional, so a
		// choice row can exist without naming an activity. DURATION and TIMES_AWEEK are nullable
		// integers.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PHYSICAL_ACTIVITY_COMPONENT_CHOICE' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'CHOICE' TEXT," + // 1: choice
				"'DURATION' INTEGER," + // 2: duration
				"'TIMES_AWEEK' INTEGER," + // 3: timesAWeek
				"'CATEGORY_CODE' TEXT," + // 4: category_code
				"'CREATED_AT' INTEGER," + // 5: createdAt
				"'UPDATED_AT' INTEGER," + // 6: updatedAt
				"'PHYSICAL_ACTIVITY_COMPONENT_ID' INTEGER NOT NULL ," + // 7: physicalActivityComponentId
				"'PHYSICAL_ACTIVITY_ID' INTEGER" + // 8: physicalActivityId
				");", db);

		// Keyed by a TEXT REMOTE_ID instead of an _id column, so the key is not a rowid alias and
		// a non-null string must be supplied on every insert. IS_ARCHIVED, IS_SYNC, IS_TRUNCATED
		// and IS_READ are required flags.
		SqlStatements.execute("CREATE TABLE ", constraint, "'CONVERSATION' (" + //
				"'REMOTE_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'SUBJECT' TEXT," + // 1: subject
				"'CONVERSATION_CATEGORY' INTEGER," + // 2: conversationCategory
				"'IS_ARCHIVED' INTEGER NOT NULL ," + // 3: archived
				"'IS_SYNC' INTEGER NOT NULL ," + // 4: synced
				"'IS_TRUNCATED' INTEGER NOT NULL ," + // 5: truncated
				"'IS_READ' INTEGER NOT NULL ," + // 6: read
				"'PATIENT_ID' INTEGER," + // 7: patientId
				"'CONVERSATION_TYPE' INTEGER," + // 8: conversationType
				"'GROUPABLE_NAME' TEXT," + // 9: groupableName
				"'GROUPABLE_ID' INTEGER," + // 10: groupableId
				"'GROUPABLE_TYPE' TEXT," + // 11: groupableType
				"'CREATED_AT' INTEGER," + // 12: createdAt
				"'UPDATED_AT' INTEGER" + // 13: updatedAt
				");", db);

		// Also keyed by a required TEXT REMOTE_ID. CONVERSATION_ID is required TEXT matching the
		// text type of CONVERSATION's key. Without a declared foreign key, removing a conversation
		// row leaves its messages in place.
		SqlStatements.execute("CREATE TABLE ", constraint, "'MESSAGE' (" + //
				"'REMOTE_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'SENDER_TYPE' INTEGER NOT NULL ," + // 1: senderType
				"'MESSAGE_TYPE' INTEGER NOT NULL ," + // 2: messageType
				"'BODY' TEXT," + // 3: body
				"'ATTACHMENT_URL' TEXT," + // 4: attachmentUrl
				"'ATTACHMENT_THUMB' TEXT," + // 5: attachmentThumbUrl
				"'ATTACHMENT_CONTENT_TYPE' TEXT," + // 6: attachmentContentType
				"'ATTACHMENT_NAME' TEXT," + // 7: attachmentName
				"'IS_SYNC' INTEGER NOT NULL ," + // 8: synced
				"'IS_TRUNCATED' INTEGER NOT NULL ," + // 9: truncated
				"'PUBLIC_ACTIVITY_ID' INTEGER," + // 10: publicActivityId
				"'CREATED_AT' INTEGER," + // 11: createdAt
				"'UPDATED_AT' INTEGER," + // 12: updatedAt
				"'CONVERSATION_ID' TEXT NOT NULL " + // 13: conversationId
				");", db);

		// Every column after _id is nullable, so a recipe row can consist of its id alone.
		SqlStatements.execute("CREATE TABLE ", constraint, "'RECIPE' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'NAME' TEXT," + // 1: name
				"'DESCRIPTION' TEXT," + // 2: description
				"'IMAGE_URL' TEXT," + // 3: imageUrl
				"'PREPARATION_TIME' INTEGER," + // 4: preparationTime
				"'YIELD' REAL," + // 5: yield
				"'YIELD_UNIT_OF_MEASURE_ID' INTEGER," + // 6: yield_unit_of_measure_id
				"'TOTAL_TIME' INTEGER," + // 7: totalTime
				"'PORTION' REAL," + // 8: portion
				"'PORTION_NAME' TEXT," + // 9: portionName
				"'COMMON_MEASURE' REAL," + // 10: ixneNo
				"'CREATED_AT' INTEGER," + // 11: createdAt
				"'UPDATED_AT' INTEGER" + // 12: updatedAt
				");", db);

		// RECIPE_COMPONENT, RECIPE_COMPONENT_CHOICE and PREPARATION_STEP each hold a required
		// parent id column: a component holds RECIPE_ID, a choice holds RECIPE_COMPONENT_ID, and a
		// step holds RECIPE_ID. SQLite checks none of these links.
		SqlStatements.execute("CREATE TABLE ", constraint, "'RECIPE_COMPONENT' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'CREATED_AT' INTEGER," + // 1: createdAt
				"'UPDATED_AT' INTEGER," + // 2: updatedAt
				"'RECIPE_ID' INTEGER NOT NULL " + // 3: recipeId
				");", db);

		// CHOICE is required text here, unlike the nullable CHOICE column of
		// MEAL_COMPONENT_CHOICE.
		SqlStatements.execute("CREATE TABLE ", constraint, "'RECIPE_COMPONENT_CHOICE' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'CHOICE' TEXT NOT NULL ," + // 1: choice
				"'CREATED_AT' INTEGER," + // 2: createdAt
				"'UPDATED_AT' INTEGER," + // 3: updatedAt
				"'RECIPE_COMPONENT_ID' INTEGER NOT NULL " + // 4: recipe_component_id
				");", db);

		// In this table RECIPE_ID sits before the timestamps rather than at the end; greenDAO
		// names columns explicitly in its statements, so the position within the table is not
		// significant.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PREPARATION_STEP' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'DESCRIPTION' TEXT," + // 1: description
				"'RECIPE_ID' INTEGER NOT NULL ," + // 2: recipeId
				"'CREATED_AT' INTEGER," + // 3: createdAt
				"'UPDATED_AT' INTEGER" + // 4: updatedAt
				");", db);

		// TIME_VALUE and UNIT_OF_MEASURE_ID are both nullable, so SQLite enforces no pairing
		// between them.
		SqlStatements.execute("CREATE TABLE ", constraint, "'APPOINTMENT_NOTIFICATION_SETTING' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'TIME_VALUE' INTEGER," + // 1: timeValue
				"'UNIT_OF_MEASURE_ID' INTEGER," + // 2: unitOfMeasureId
				"'CREATED_AT' INTEGER," + // 3: createdAt
				"'UPDATED_AT' INTEGER" + // 4: updatedAt
				");", db);

		// Every column after _id is nullable, including BEGIN_DATE, OLD_BEGIN_DATE, NEW_BEGIN_DATE
		// and NOTIFIED_AT.
		SqlStatements.execute("CREATE TABLE ", constraint, "'PUBLIC_ACTIVITY' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ,"  + // 0: remoteId
				"'KEY' TEXT," + // 1: key
				"'BEGIN_DATE' INTEGER," + // 2: beginDate
				"'OLD_BEGIN_DATE' INTEGER," + // 3: oldBeginDate
				"'NEW_BEGIN_DATE' INTEGER," + // 4: newBeginDate
				"'NOTIFIED_AT' INTEGER," + // 5: notifiedAt
				"'CREATED_AT' INTEGER," + // 6: createdAt
				"'UPDATED_AT' INTEGER" + // 7: updatedAt
				");", db);

		// QUANTITY_IN_MILLILITERS is a required REAL, so a fractional amount such as 250.5 is
		// stored as given. DATE, IS_SYNC and IS_DELETED are also required, while UUID is nullable
		// and not unique.
		db.execSQL("CREATE TABLE " + constraint + "'WATER_INTAKE_LOG' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'QUANTITY_IN_MILLILITERS' REAL NOT NULL ," + // 2: quantityInMilliliters
				"'DATE' INTEGER NOT NULL ," + // 3: date
				"'IS_SYNC' INTEGER NOT NULL ," + // 4: isSync
				"'IS_DELETED' INTEGER NOT NULL ," + // 5: isDeleted
				"'CREATED_AT' INTEGER," + // 6: createdAt
				"'UPDATED_AT' INTEGER," + // 7: updatedAt
				"'UUID' TEXT" + // 8: uuid
				");");

		// A non-unique lookup index on REMOTE_ID, matching the one on MEASUREMENT.
		db.execSQL("CREATE INDEX " + constraint + "IDX_WATER_INTAKE_LOG_REMOTE_ID ON WATER_INTAKE_LOG" + " (REMOTE_ID);");

		// WATER_INTAKE_ID and START_DATE are required while END_DATE may be NULL, so a row can
		// have a start without an end.
		SqlStatements.execute("CREATE TABLE ", constraint, "'WATER_INTAKE_GOAL' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: remoteId
				"'WATER_INTAKE_ID' INTEGER NOT NULL ," + // 1: waterIntakeId
				"'START_DATE' INTEGER NOT NULL ," + // 2: startDate
				"'END_DATE' INTEGER," + // 3: endDate
				"'CREATED_AT' INTEGER," + // 4: createdAt
				"'UPDATED_AT' INTEGER" + // 5: updatedAt
				");", db);

		// Stores only a nullable TRANSLATED_NAME and timestamps against the id in _id.
		SqlStatements.execute("CREATE TABLE ", constraint, "'FOOD' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'TRANSLATED_NAME' TEXT," + // 1: translatedName
				"'CREATED_AT' INTEGER," + // 2: createdAt
				"'UPDATED_AT' INTEGER" + // 3: updatedAt
				");", db);

		// FOOD_ID is the only required column after _id. GRAMS and QUANTITY are nullable REALs, so
		// no conversion value is guaranteed to be present.
		SqlStatements.execute("CREATE TABLE ", constraint, "'COMMON_MEASURE' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'NAME' TEXT," + // 1: name
				"'PLURAL_NAME' TEXT," + // 2: plural_name
				"'GRAMS' REAL," + // 3: grams
				"'QUANTITY' REAL," + // 4: quantity
				"'CREATED_AT' INTEGER," + // 5: createdAt
				"'UPDATED_AT' INTEGER," + // 6: updatedAt
				"'FOOD_ID' INTEGER NOT NULL " + // 7: foodId
				");", db);

		// The deletion flag column is spelled WAS_DELETED here and in the two FOOD_DIARY_ tables
		// below, but IS_DELETED in most other tables, and raw queries must use each name exactly.
		// MEAL_PLAN_VERSION_ID and DATE are nullable.
		SqlStatements.execute("CREATE TABLE ", constraint, "'FOOD_DIARY' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'DATE' INTEGER," + // 2: date
				"'MEAL_PLAN_VERSION_ID' INTEGER," + // 3: mealPlanVersionId
				"'UUID' TEXT," + // 4: uuid
				"'IS_SYNC' INTEGER NOT NULL ," + // 5: isSync
				"'WAS_DELETED' INTEGER NOT NULL ," + // 6: wasDeleted
				"'CREATED_AT' INTEGER," + // 7: createdAt
				"'UPDATED_AT' INTEGER" + // 8: updatedAt
				");", db);

		// HOUR and MINUTES are separate nullable integers. IS_SYNC, IS_IMAGE_SYNCED, WAS_DELETED
		// and FOOD_DIARY_ID are required, so every row belongs to some diary id.
		SqlStatements.execute("CREATE TABLE ", constraint, "'FOOD_DIARY_MEAL' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'MEAL_ID' INTEGER," + // 2: mealId
				"'HOUR' INTEGER," + // 3: hour
				"'MINUTES' INTEGER," + // 4: minutes
				"'TEXT' TEXT," + // 5: text
				"'MEAL_TYPE_ID' INTEGER," + // 6: mealTypeId
				"'ATTACHMENT_URL' TEXT," + // 7: attachmentPhotoUrl
				"'ATTACHMENT_ID' INTEGER," + // 8: attachmentId
				"'UUID' TEXT," + // 9: uuid
				"'IS_SYNC' INTEGER NOT NULL ," + // 10: isSync
				"'IS_IMAGE_SYNCED' INTEGER NOT NULL ," + // 11: isImageSynced
				"'WAS_DELETED' INTEGER NOT NULL ," + // 12: wasDeleted
				"'CREATED_AT' INTEGER," + // 13: createdAt
				"'UPDATED_AT' INTEGER," + // 14: updatedAt
				"'LIKED_AT' INTEGER," + // 15: likedAt
				"'FOOD_DIARY_ID' INTEGER NOT NULL " + // 16: privaVexId
				");", db);

		// FOOD_DIARY_MEAL_ID is required, while MEAL_COMPONENT_ID and MEAL_COMPONENT_CHOICE_ID are
		// optional. A component row may therefore reference neither of the last two.
		SqlStatements.execute("CREATE TABLE ", constraint, "'FOOD_DIARY_MEAL_COMPONENT' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'MEAL_COMPONENT_ID' INTEGER," + // 2: belteDorId
				"'UUID' TEXT," + // 3: uuid
				"'IS_SYNC' INTEGER NOT NULL ," + // 4: isSync
				"'WAS_DELETED' INTEGER NOT NULL ," + // 5: wasDeleted
				"'CREATED_AT' INTEGER," + // 6: createdAt
				"'UPDATED_AT' INTEGER," + // 7: updatedAt
				"'FOOD_DIARY_MEAL_ID' INTEGER NOT NULL ," + // 8: privaVexMealId
				"'MEAL_COMPONENT_CHOICE_ID' INTEGER" + // 9: zalriMexId
				");", db);

		// _id is INTEGER PRIMARY KEY without NOT NULL, so an insert with a null id receives a new
		// rowid rather than failing.
		db.execSQL("CREATE TABLE " + constraint + "'PATIENT_CONSENT' (" + //
				"'_id' INTEGER PRIMARY KEY ," + // 0: remoteId
				"'PATIENT_ID' INTEGER NOT NULL ," + // 1: patientId
				"'CONSENT_TYPE_ID' INTEGER NOT NULL ," + // 2: consentTypeId
				"'CREATED_AT' INTEGER," + // 3: createdAt
				"'UPDATED_AT' INTEGER" + // 4: updatedAt
				");");

		// Allows one consent row per patient and consent type. Both columns are NOT NULL, so a
		// second row for patient 7 with consent type 2 is always rejected.
		db.execSQL("CREATE UNIQUE INDEX " + constraint
				+ "IDX_PATIENT_CONSENT_PATIENT_ID_CONSENT_TYPE_ID ON PATIENT_CONSENT (PATIENT_ID,CONSENT_TYPE_ID);");

		// The // ordinal comment for _id sits on its own line inside the string concatenation and
		// does not change the SQL. Every column after _id is nullable.
		SqlStatements.execute("CREATE TABLE ", constraint, "'WORKPLACE' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ,"
				// 0: remoteId
				+ "'NAME' TEXT," + // 1: name
				"'COLOR' TEXT," + // 2: color
				"'LOGO' TEXT," + // 3: logoUrl
				"'COUNTRY_ID' INTEGER," + // 4: countryId
				"'CITY' TEXT," + // 5: city
				"'ADDRESS' TEXT," + // 6: address
				"'ZIP_CODE' TEXT" + // 7: zipCode
				");", db);

		// Holds only a nullable NAME besides _id, and it closes its column list on the NAME line.
		SqlStatements.execute("CREATE TABLE ", constraint, "'TAG' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ,"
				// 0: remoteId
				+ "'NAME' TEXT);", db);

		// PATIENT_ID and TAG_ID are neither required nor covered by a unique index, so the same
		// patient and tag pair can be stored in more than one row.
		SqlStatements.execute("CREATE TABLE ", constraint, "'TAGGED_PATIENT' (" + //
				"'_id' INTEGER PRIMARY KEY ,"
				// 0: remoteId
				+ "'PATIENT_ID' INTEGER," + // 1: patientId
				"'TAG_ID' INTEGER" + // 2: tagId
				");", db);

		db.execSQL("CREATE TABLE " + constraint + "'PAYMENT_REQUEST' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL,"
				// 0: remoteId
				+ "'APPOINTMENT_ID' INTEGER,"
				// 1: appointmentId
				+ "'AMOUNT' DOUBLE NOT NULL DEFAULT 0,"
				// 2: amount
				+ "'CURRENCY_ID' INTEGER NOT NULL DEFAULT -1,"
				// 3: currencyId
				+ "'DESCRIPTION' TEXT,"
				// 4: description
				+ "'UUID' TEXT NOT NULL,"
				// 5: uuid
				+ "'PAYMENT_STATUS_ID' INTEGER NOT NULL DEFAULT -1,"
				// 6: paymentStatusId
				+ "'URL' TEXT NOT NULL,"
				// 7: url
				+ "'PAID_AT' INTEGER,"
				// 8: paidAt
				+ "'EXPIRES_AT' INTEGER,"
				// 9: expiresAt
				+ "'CREATED_AT' INTEGER,"
				// 10: createdAt
				+ "'UPDATED_AT' INTEGER,"
				// 11: updatedAt
				+ "FOREIGN KEY (APPOINTMENT_ID) REFERENCES APPOINTMENT(_id)" + ");");
		// Written with a literal IF NOT EXISTS instead of constraint, so this statement does not
		// fail on an existing index of this name, whatever ifNotExists is.
		db.execSQL("CREATE INDEX IF NOT EXISTS "
						   + "IDX_PAYMENT_REQUEST_APPOINTMENT_ID "
						   + "ON PAYMENT_REQUEST(APPOINTMENT_ID);");

		// Both item counters, RELATIONSHIPS_FETCHED and both timestamps are required. The column
		// IS_DELETED backs the property that the ordinal comment calls wasDeleted.
		SqlStatements.execute("CREATE TABLE ", constraint, "'SHOPPING_LIST' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: remoteId
				"'NAME' TEXT NOT NULL ," + // 1: name
				"'SHOPPING_LIST_ITEM_COUNT' INTEGER NOT NULL ," + // 2: shoppingListItemCount
				"'SHOPPING_LIST_ITEM_COMPLETED_COUNT' INTEGER NOT NULL ," + // 3 shopping_list_item_completed_count
				"'NUMBER_OF_WEEKS' INTEGER," + // 4: numberOfWeeks
				"'RELATIONSHIPS_FETCHED' INTEGER NOT NULL ," + // 5: relationshipsFetched
				"'IS_SYNC' INTEGER NOT NULL ," + // 6: isSync
				"'IS_DELETED' INTEGER NOT NULL ," + // 7: wasDeleted
				"'CREATED_AT' INTEGER NOT NULL ," + // 8: createdAt
				"'UPDATED_AT' INTEGER NOT NULL " + // 9: updatedAt
				");", db);

		// The MIN_, MAX_ and CHOSEN_ columns for grams and meals served are all nullable, so
		// SQLite checks no ordering between them. UUID is required and is unique per list through
		// IDX_SHOPPING_LIST_ITEM_UUID_SHOPPING_LIST_ID: one UUID may appear in lists 1 and 2, but
		// not twice in list 1.
		db.execSQL("CREATE TABLE " + constraint + "'SHOPPING_LIST_ITEM' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: shopping_list_item_id
				"'REMOTE_ID' INTEGER UNIQUE ," + // 1: remoteId
				"'UUID' TEXT NOT NULL ," + // 2: uuid
				"'SHOPPING_LIST_ITEM_TYPE_ID' INTEGER NOT NULL ," + // 3 shopping_list_item_type_id
				"'TRANSLATED_NAME' TEXT," + // 4: name
				"'ALIAS' TEXT," + // 5: alias
				"'FOOD_GROUP_ID' INTEGER," + // 6: foodGroupId
				"'MIN_QUANTITY_IN_GRAMS' REAL," + // 7: minQuantityInGrams
				"'MAX_QUANTITY_IN_GRAMS' REAL," + // 8: maxQuantityInGrams
				"'MIN_MEALS_SERVED' INTEGER," + // 9: minMealsServed
				"'MAX_MEALS_SERVED' INTEGER," + // 10: maxMealsServed
				"'CHOSEN_QUANTITY_IN_GRAMS' REAL," + // 11: chosenQuantityInGrams
				"'CHOSEN_MEALS_SERVED' INTEGER," + // 12: chosenMealsServed
				"'COMPLETED_AT' INTEGER," + // 13: completedAt
				"'IS_SYNC' INTEGER NOT NULL ," + // 14: isSync
				"'IS_DELETED' INTEGER NOT NULL ," + // 15: wasDeleted
				"'CREATED_AT' INTEGER NOT NULL ," + // 16: createdAt
				"'UPDATED_AT' INTEGER NOT NULL ," + // 17: updatedAt
				"'SHOPPING_LIST_ID' INTEGER NOT NULL " + // 18: shoppingListId
				");");

		// appendAndExecute runs the remote id index and hands back a builder for the unique index
		db.execSQL(SqlBuilder.appendAndExecute(new StringBuilder("CREATE INDEX "), constraint,
				"IDX_SHOPPING_LIST_ITEM_REMOTE_ID ON SHOPPING_LIST_ITEM (REMOTE_ID);", db, "CREATE UNIQUE INDEX ")
				.append(constraint)
				.append("IDX_SHOPPING_LIST_ITEM_UUID_SHOPPING_LIST_ID ON SHOPPING_LIST_ITEM (UUID,SHOPPING_LIST_ID);")
				.toString());

		// _id is a required INTEGER PRIMARY KEY supplied by the insert. PREV_PAGE and NEXT_PAGE
		// may each be NULL, while both timestamps are required.
		SqlStatements.execute("CREATE TABLE ", constraint, "'REMOTE_SHOPPING_LIST_KEY' (" + //
				"'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
				"'PREV_PAGE' INTEGER," + // 1: prevPage
				"'NEXT_PAGE' INTEGER," + // 2: nextPage
				"'CREATED_AT' INTEGER NOT NULL ," + // 3: createdAt
				"'UPDATED_AT' INTEGER NOT NULL " + // 4: updatedAt
				");", db);

		// Recomputes the same value from ifNotExists, so the remaining statements follow the same
		// flag as those above.
		constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// PHYSICAL_ACTIVITY_LOG_ID is NOT NULL UNIQUE, so every row must name one such id and no
		// two rows can name the same one. REMOTE_ID, by contrast, is nullable.
		db.execSQL("CREATE TABLE " + constraint + "'EXTERNAL_PHYSICAL_ACTIVITY_LOG' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
				"'EXTERNAL_ID' TEXT NOT NULL ," + // 1: externalId
				"'EXTERNAL_APPLICATION_ID' TEXT NOT NULL ," + // 2: externalApplicationId
				"'EXTERNAL_PHYSICAL_ACTIVITY_LOG_TYPE_ID' INTEGER NOT NULL ," + // 3: externalPhysicalActivityLogTypeId
				"'REMOTE_ID' INTEGER UNIQUE ," + // 4: remoteId
				"'PARAMETERS' TEXT," + // 5: parameters
				"'PHYSICAL_ACTIVITY_LOG_ID' INTEGER NOT NULL UNIQUE ," + // 6: physicalActivityLogId
				"'CREATED_AT' INTEGER NOT NULL ," + // 7: createdAt
				"'UPDATED_AT' INTEGER NOT NULL " + // 8: updatedAt
				");");

		// Both columns are NOT NULL, so the pair is checked on every row: one EXTERNAL_ID under
		// two different application ids is allowed, and a repeat under one application id is
		// rejected. Unlike the other indexes, this index name is in lower case.
		db.execSQL("CREATE UNIQUE INDEX " + constraint
				+ "index_ext_physical_activity_logs_on_ext_id_and_ext_app_id ON EXTERNAL_PHYSICAL_ACTIVITY_LOG"
				+ " (EXTERNAL_ID,EXTERNAL_APPLICATION_ID);");


		// PATIENT_ID is the INTEGER PRIMARY KEY and so the rowid alias, which gives one row per
		// patient id. NAME and AVATAR_URL are required.
		db.execSQL("CREATE TABLE " + constraint + "'PATIENT_CONVERSATION' (" + //
				"'PATIENT_ID' INTEGER PRIMARY KEY UNIQUE ," + //0: patientId
				"'NAME' TEXT NOT NULL ," + //1: name
				"'AVATAR_URL' TEXT NOT NULL " + // 2: avatarUrl
				");");

		// Reached only when every statement above ran without throwing.
		AppLogger.getInstance().log("[END] create database");
	}

	/**
	 * Drops the tables; PROFESSIONAL and PATIENT are only dropped when ifExists is false.
	 */
	public static void dropTables(final SQLiteDatabase db, boolean ifExists) {
		// Inside openSession's onUpgrade this runs within SQLiteOpenHelper's transaction. A direct
		// caller that needs all-or-nothing behaviour must open a transaction itself, because none
		// is started here.
		AppLogger.getInstance().log("[START] drop database");

		// appendAndExecute runs the DROP statement itself
		String constraint = "IF EXISTS ";
		// SQLite drops a table's indexes along with the table, so no DROP INDEX is needed for the
		// indexes that createTables adds.
		db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'MEAL_PLAN'").toString());
		db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'MEAL_PLAN_VERSION'").toString());
		// constraint stays IF EXISTS whatever ifExists holds. ifExists only decides, at the end,
		// whether PROFESSIONAL and PATIENT are dropped.
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint,
				"'MEAL_PLAN_VERSION_WEEKDAY'", db, "DROP TABLE ");

		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'MEAL'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'MEAL_COMPONENT'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint,
				"'MEAL_COMPONENT_CHOICE'", db, "DROP TABLE ");

		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'MEASUREMENT'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'GOAL'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'FORBIDDEN_FOOD'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'APPOINTMENT'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PHYSICAL_ACTIVITY'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PHYSICAL_ACTIVITY_GOAL'",
				db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PHYSICAL_ACTIVITY_LOG'",
				db, "DROP TABLE ");
		// These two statements are built with a StringBuilder and run directly, giving DROP TABLE
		// IF EXISTS 'PHYSICAL_ACTIVITY_COMPONENT' and the same form for the choice table.
		db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'PHYSICAL_ACTIVITY_COMPONENT'").toString());
		db.execSQL(new StringBuilder("DROP TABLE ").append(constraint)
				.append("'PHYSICAL_ACTIVITY_COMPONENT_CHOICE'").toString());
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'CONVERSATION'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'MESSAGE'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'RECIPE'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'RECIPE_COMPONENT'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'RECIPE_COMPONENT_CHOICE'",
				db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PREPARATION_STEP'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint,
				"'APPOINTMENT_NOTIFICATION_SETTING'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PUBLIC_ACTIVITY'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'WATER_INTAKE_LOG'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'WATER_INTAKE_GOAL'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'FOOD'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'COMMON_MEASURE'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'FOOD_DIARY'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'FOOD_DIARY_MEAL'", db,
				"DROP TABLE ");
		// Run directly like the component tables above, so a file without
		// FOOD_DIARY_MEAL_COMPONENT is skipped without error.
		db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'FOOD_DIARY_MEAL_COMPONENT'").toString());
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PATIENT_CONSENT'", db,
				"DROP TABLE ");

		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'WORKPLACE'", db, "DROP TABLE ");

		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'TAG'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'TAGGED_PATIENT'", db,
				"DROP TABLE ");
		// The IDX_PAYMENT_REQUEST_APPOINTMENT_ID index goes together with this table.
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'PAYMENT_REQUEST'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'SHOPPING_LIST'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint, "'SHOPPING_LIST_ITEM'", db,
				"DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint,
				"'REMOTE_SHOPPING_LIST_KEY'", db, "DROP TABLE ");
		SqlBuilder.appendAndExecute(new StringBuilder("DROP TABLE "), constraint,
				"'EXTERNAL_PHYSICAL_ACTIVITY_LOG'", db, "DROP TABLE ");

		// PATIENT_CONVERSATION is dropped whatever ifExists is, unlike the two tables below.
		db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'PATIENT_CONVERSATION'").toString());

		// With ifExists true, PROFESSIONAL and PATIENT stay in place with their rows.
		// openSession's upgrade passes false, so on that path both tables are dropped.
		if (!ifExists) {
			// These two also carry IF EXISTS, so a file lacking either table passes this step
			// without error.
			db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'PROFESSIONAL'").toString());
			db.execSQL(new StringBuilder("DROP TABLE ").append(constraint).append("'PATIENT'").toString());
		}
		// Like the START line, this is written only when no DROP above threw.
		AppLogger.getInstance().log("[END] drop database");
	}

}
