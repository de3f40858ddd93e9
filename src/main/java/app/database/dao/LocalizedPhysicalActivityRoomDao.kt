/*
 * Declares suspending lookups of localized physical activity rows: a name search within one
 * activity code, a single value for a code and locale, and a locale-filtered search over several
 * codes.
 */
package app.database.dao

import app.data.entity.LocalizedPhysicalActivityEntity
import app.data.entity.LocalizedPhysicalActivityWithPhysicalActivity

interface LocalizedPhysicalActivityRoomDao : BaseDao<LocalizedPhysicalActivityEntity> {
    suspend fun searchByName(physicalActivityCode: String, text: String): List<LocalizedPhysicalActivityWithPhysicalActivity>

    suspend fun getValue(physicalActivityCode: String, localeCode: String): String?

    suspend fun searchInFields(localeCode: String, codes: Array<String>): List<LocalizedPhysicalActivityWithPhysicalActivity>
}
