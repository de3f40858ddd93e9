package liquidcontainer

import android.content.Context
import app.database.RoomTransactionHelper
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import datasource.CachedSourceImpl
import datasource.LiquidContainerRepository
import java.util.Locale
import prefs.UnitOfMeasurementManager
import prefs.UnitOfMeasurementManagerImpl
import reactive.AsyncResult
import reactive.functions.BiFunction

class LiquidContainerVolumeLabelProvider(
    liquidContainerSource: CachedSourceImpl,
    volumeUnitSource: UnitOfMeasurementManagerImpl,
    private val context: Context,
) {
    private val liquidContainerSource: LiquidContainerRepository = liquidContainerSource
    private val volumeUnitSource: UnitOfMeasurementManager = volumeUnitSource

    /**
     * Combines the container type with the normalized volume unit into a label such as "<name>
     * (250 <symbol>)".
     */
    fun getVolumeLabel(): AsyncResult<String> {
        val liquidContainerTypeFlowable = liquidContainerSource.createSource()
        val unitOfMeasurementFlowable = volumeUnitSource.observeVolumeUnits()
            .map(VolumeUnitNormalizer)
        return AsyncResult.zip(
            liquidContainerTypeFlowable,
            unitOfMeasurementFlowable,
            BiFunction { type: LiquidContainerType, measurement: UnitOfMeasurement ->
                val beverageType = when (type) {
                    // NONE has no name, so the label starts with an empty string before the
                    // parenthesised volume.
                    LiquidContainerType.NONE -> ""
                    LiquidContainerType.BOTTLE -> context.getString(R.string.summary_waterintake_changebottVolumeMl)
                    LiquidContainerType.CUP, LiquidContainerType.GLASS -> context.getString(
                        R.string.summary_waterintake_changecVolumeMl,
                    )
                }
                // volumeMl is always in milliliters, so it is converted into the user's unit and
                // then rounded to an integer for %d.
                val convertedVolume = RoomTransactionHelper.roundDoubleToInt(
                    UnitOfMeasurement.MILLILITER.convertTo(type.volumeMl, measurement),
                )
                // Uses the default locale so the digits follow the device's formatting.
                String.format(
                    Locale.getDefault(),
                    VALUE_LABEL_FORMAT_RES,
                    beverageType,
                    convertedVolume,
                    measurement.symbol,
                )
            },
        )
    }

    companion object {
        private const val VALUE_LABEL_FORMAT_RES: String = "%s (%d %s)"
    }
}
