package prefs

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The patient's units: the locale's defaults until a unit is chosen, then the chosen one. */
@RunWith(RobolectricTestRunner::class)
class UnitOfMeasurementManagerImplTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val manager = UnitOfMeasurementManagerImpl(ServiceProviderImpl(), (app.generatedComponent() as AppComponent).createPreferenceStore())
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun units() = listOf(manager.observeWeightUnits(), manager.observeLengthUnits(), manager.observeDistanceUnits(),
        manager.observeVolumeUnits(), manager.observeEnergyUnits()).map { it.blockingGet() }

    @Test
    fun theLocaleGivesTheDefaultsUntilAUnitIsChosen() = runBlocking {
        Locale.setDefault(Locale.US)
        assertEquals(listOf(UnitOfMeasurement.POUND, UnitOfMeasurement.FOOT, UnitOfMeasurement.MILE, UnitOfMeasurement.FLUID_OUNCE, UnitOfMeasurement.KILOCALORIE), units())
        Locale.setDefault(Locale.UK)
        assertEquals(listOf(UnitOfMeasurement.STONE, UnitOfMeasurement.FOOT, UnitOfMeasurement.KILOMETER, UnitOfMeasurement.FLUID_OUNCE, UnitOfMeasurement.KILOCALORIE), units())
        Locale.setDefault(Locale("en", "AU"))
        assertEquals(listOf(UnitOfMeasurement.KILOGRAM, UnitOfMeasurement.CENTIMETER, UnitOfMeasurement.KILOMETER, UnitOfMeasurement.LITER, UnitOfMeasurement.KILOJOULE), units())

        manager.setWeightUnit(UnitOfMeasurement.POUND)
        manager.setDistanceUnit(UnitOfMeasurement.MILE)
        assertEquals(listOf(UnitOfMeasurement.POUND, UnitOfMeasurement.MILE), units().let { listOf(it[0], it[2]) })
    }
}
