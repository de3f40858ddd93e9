/*
 * Builds a label made of a container name followed by its volume in the user's volume unit. It
 * zips one container type with one unit, converts the type's millilitre volume into that unit,
 * rounds it and formats the pieces together.
 */
package liquidcontainer

import android.content.Context
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import datasource.LiquidContainerRepository
import java.util.Locale
import prefs.UnitOfMeasurementManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.math.roundToInt

class LiquidContainerVolumeLabelProvider(
    private val liquidContainerSource: LiquidContainerRepository,
    private val volumeUnitSource: UnitOfMeasurementManager,
    private val context: Context,
) {

    /**
     * The returned Single emits once both sources have emitted; an error from either source fails
     * it.
     */
    fun getVolumeLabel(): Single<String> {
        val liquidContainerTypeFlowable = liquidContainerSource.createSource()
        // A LITER preference is turned into MILLILITER first, so the label never shows litres.
        val unitOfMeasurementFlowable = volumeUnitSource.observeVolumeUnits()
            .map(VolumeUnitNormalizer)
        return Single.zip(
            liquidContainerTypeFlowable,
            unitOfMeasurementFlowable,
            BiFunction { type: LiquidContainerType, measurement: UnitOfMeasurement ->
                val beverageType = when (type) {
                    // UNKNOWN has no name, so the label starts with an empty string before the
                    // parenthesised volume.
                    LiquidContainerType.UNKNOWN -> ""
                    // Both bottle sizes share one name; only their volumeMl, and so the number in
                    // the label, differs.
                    LiquidContainerType.MEDIUM_BOTTLE, LiquidContainerType.LARGE_BOTTLE -> context.getString(R.string.enum_liquid_container_type_one_bottle)
                    LiquidContainerType.GLASS -> context.getString(
                        R.string.enum_liquid_container_type_one_glass,
                    )
                }
                // roundToInt rounds to the nearest whole number, so a converted volume of 250.4
                // becomes 250 and 250.5 becomes 251.
                val convertedVolume =
                    UnitOfMeasurement.MILLILITER.convertTo(type.volumeMl, measurement).roundToInt()
                // Formats with the device locale, so the digits follow that locale's conventions.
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
        /**
         * Takes three arguments in order: name, integer volume, unit symbol; %d needs the Int that
         * roundToInt gives.
         */
        private const val VALUE_LABEL_FORMAT_RES: String = "%s (%d %s)"
    }
}
