package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration adds subscription-related data to the Patient table.
 */
internal class PatientSubscriptionMigration : Migration {
    /**
     * All four columns are nullable with no default, so existing patients read NULL in each.
     * TRIAL_END_DATE is an INTEGER, like CREATED_AT elsewhere in the schema.
     */
    override fun migrate(database: SQLiteDatabase) {
        // Adding column for the subscription status.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'SUBSCRIPTION_STATUS_ID' INTEGER;")

        // Adding new column to save the URL to the patient's manage subscriptions page.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'MANAGE_SUBSCRIPTION_URL' TEXT;")

        // Adding new column to save the end date of the patient's trial.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'TRIAL_END_DATE' INTEGER;")

        // Adding new column telling whether the patient has pending requests.
        database.execSQL("ALTER TABLE PATIENT ADD COLUMN 'HAS_PENDING_REQUESTS' INTEGER;")
    }
}
