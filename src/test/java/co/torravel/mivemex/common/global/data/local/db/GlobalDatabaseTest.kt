/*
 * Checks the Room GlobalDatabase for external entities. An entity is written to a named file with
 * its sign-up steps, actions and country restrictions, and read back after reopening. Deletes
 * keyed on an entity id leave other entities' rows alone, and a separate company table is searched
 * by code and listed. The first test uses a file, so the second open checks the stored schema. The
 * other tests build in-memory databases and close them at the end.
 */
package co.torravel.mivemex.common.global.data.local.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.externalentities.model.ExternalEntityCountryRestrictionEntity
import app.externalentities.model.ExternalEntityEntity
import app.externalentities.model.ExternalEntityRecord
import app.externalentities.model.ExternalEntitySignUpActionEntity
import app.externalentities.model.ExternalEntitySignUpStepEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlobalDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds with no migrations added. Each call returns a new instance that the caller must
     * close.
     */
    private fun open(name: String) = Room.databaseBuilder(context, GlobalDatabase::class.java, name).build()

    @Test
    fun externalEntityIsStoredWithItsSignUpPartsAndReadBackAfterReopening() = runBlocking {
        val name = "global-test.db"
        // Removes any file left by an earlier run, so the first open creates the schema anew.
        context.deleteDatabase(name)
        open(name).apply {
            externalEntityDao().insertEntries(ExternalEntityEntity(4, "acme", "Acme", null, "help@acme.test"))
            // Rows are passed a null id and get one filled in by the database, which the label
            // lookup below relies on through id!!.
            externalEntitySignUpStepDao().insertSizes(ExternalEntitySignUpStepEntity(null, 4, "Open the app", 0))
            externalEntitySignUpActionDao().insertLabels(ExternalEntitySignUpActionEntity(null, 4, "link", "Join", "join", 0))
            countryRestrictionDao().insertItems(ExternalEntityCountryRestrictionEntity(null, 4, "PT"))
        }.close()
        // Reopening checks the stored identity hash and validates the five tables.
        val db = open(name)
        // !! fails the test at once if entity 4 was not read back.
        val entity = db.externalEntityDao().getEntryById(4)!!
        assertEquals("Acme", entity.externalEntity.commercialName)
        assertEquals(listOf("Open the app"), entity.externalEntitySignUpSteps.map { it.text })
        assertEquals(listOf("join"), entity.externalEntitySignUpActions.map { it.codename })
        assertEquals(listOf("PT"), entity.externalEntityCountryRestrictions.map { it.code })
        // The generated id is a Long, narrowed with toInt for getLabelById.
        assertEquals("link", db.externalEntitySignUpActionDao().getLabelById(entity.externalEntitySignUpActions[0].id!!.toInt())?.action)
        db.close()
    }

    @Test
    fun deletingByEntityKeepsOtherEntitiesRows() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, GlobalDatabase::class.java).build()
        db.externalEntityDao().insertEntries(ExternalEntityEntity(1, "a", "A", null, null), ExternalEntityEntity(2, "b", "B", null, null))
        db.externalEntitySignUpStepDao().insertSizes(ExternalEntitySignUpStepEntity(null, 1, "one", 0), ExternalEntitySignUpStepEntity(null, 2, "two", 0))
        db.countryRestrictionDao().insertItems(ExternalEntityCountryRestrictionEntity(null, 1, "PT"), ExternalEntityCountryRestrictionEntity(null, 2, "ES"))
        // Both deletes take an entity id. Passing 1 removes entity 1's step and restriction, while
        // entity 2's rows stay.
        db.externalEntitySignUpStepDao().deleteSizesById(1)
        db.countryRestrictionDao().deleteItemsById(1)
        // Keyed by entity id; getValue throws if an entity is missing, so both must still exist.
        val entities = db.externalEntityDao().getAllEntries().associateBy { it.externalEntity.id }
        // Entity 1 itself remains, now with an empty list of steps.
        assertEquals(emptyList<String>(), entities.getValue(1).externalEntitySignUpSteps.map { it.text })
        assertEquals(listOf("two"), entities.getValue(2).externalEntitySignUpSteps.map { it.text })
        assertEquals(listOf("ES"), entities.getValue(2).externalEntityCountryRestrictions.map { it.code })
        // clearEntries removes the entities, so entity 2 is no longer found.
        db.externalEntityDao().clearEntries()
        assertNull(db.externalEntityDao().getEntryById(2))
        db.close()
    }

    @Test
    fun companiesAreFoundByCodeAndListedByPosition() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, GlobalDatabase::class.java).build()
        // B2 is inserted before A1, yet the listing returns A1 first, so the order does not follow
        // insertion.
        db.companyDao().insertCompanies(ExternalEntityRecord("B2", 7, "Beta", true, false, 2), ExternalEntityRecord("A1", null, "Alpha", true, true, 1))
        assertEquals("Beta", db.companyDao().findCompanyByCode("B2")?.name)
        assertEquals(listOf("A1", "B2"), db.companyDao().getAllCompanies().map { it.code })
        db.companyDao().clearAll()
        // clearAll leaves the company table empty.
        assertEquals(0, db.companyDao().getAllCompanies().size)
        db.close()
    }
}
