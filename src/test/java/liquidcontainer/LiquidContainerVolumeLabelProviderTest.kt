/*
 * Checks the text LiquidContainerVolumeLabelProvider builds from two inputs: the chosen container
 * type and the user's volume unit. label() gives each through a fake that answers with
 * Single.just, then blocks on the provider's Single for the string. The unit fake throws
 * AssertionError from every member but observeVolumeUnits, so a test fails if the provider asks
 * for any other unit or tries to set one.
 */
package liquidcontainer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import datasource.LiquidContainerRepository
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.UnitOfMeasurementManager

/** The label on the notification's "register one container" action. */
@RunWith(RobolectricTestRunner::class)
class LiquidContainerVolumeLabelProviderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun label(type: LiquidContainerType, volumeUnit: UnitOfMeasurement): String {
        val containers = object : LiquidContainerRepository {
            override fun createSource(): Single<LiquidContainerType> = Single.just(type)
            // Setting a type does nothing here; createSource keeps giving the type the test chose.
            override fun setLiquidContainerType(liquidContainerType: LiquidContainerType) = Unit
        }
        val units = object : UnitOfMeasurementManager {
            override fun observeVolumeUnits(): Single<UnitOfMeasurement> = Single.just(volumeUnit)
            override fun observeWeightUnits(): Single<UnitOfMeasurement> = throw AssertionError()
            override fun observeLengthUnits(): Single<UnitOfMeasurement> = throw AssertionError()
            override fun observeDistanceUnits(): Single<UnitOfMeasurement> = throw AssertionError()
            override fun observeEnergyUnits(): Single<UnitOfMeasurement> = throw AssertionError()
            override suspend fun setWeightUnit(unitOfMeasurement: UnitOfMeasurement) = throw AssertionError()
            override suspend fun setDistanceUnit(unitOfMeasurement: UnitOfMeasurement) = throw AssertionError()
        }
        // blockingGet waits on the test thread until the Single emits, so the label is ready for
        // the assertion.
        return LiquidContainerVolumeLabelProvider(containers, units, context).getVolumeLabel().blockingGet()
    }

    @Test
    fun glassInMillilitres() {
        // With millilitres chosen, the container's volume is shown as it is.
        assertEquals("1 glass (200 ml)", label(LiquidContainerType.GLASS, UnitOfMeasurement.MILLILITER))
    }

    @Test
    fun litresAreShownAsMillilitres() {
        // A litre setting still yields millilitres: the label reads 500 ml, not 0.5 l.
        assertEquals("1 bottle (500 ml)", label(LiquidContainerType.LARGE_BOTTLE, UnitOfMeasurement.LITER))
    }

    @Test
    fun fluidOuncesAreConvertedAndRounded() {
        // 330 ml = 11.16 fl oz
        assertEquals("1 bottle (11 fl oz)", label(LiquidContainerType.MEDIUM_BOTTLE, UnitOfMeasurement.FLUID_OUNCE))
    }
}
