/*
 * Abstract Room database that exposes five DAO accessors, so callers reach each table's data
 * access through these methods instead of building DAOs themselves.
 */
package co.torravel.mivemex.common.global.data.local.db

import androidx.room.RoomDatabase
import app.data.api.EntryDao
import app.data.api.ItemDao
import app.data.api.LabelDao
import app.data.api.CompanyDao
import app.data.api.SizeDao

abstract class GlobalDatabase : RoomDatabase() {
    abstract fun companyDao(): CompanyDao
    abstract fun countryRestrictionDao(): ItemDao
    abstract fun externalEntityDao(): EntryDao
    abstract fun externalEntitySignUpActionDao(): LabelDao
    abstract fun externalEntitySignUpStepDao(): SizeDao
}
