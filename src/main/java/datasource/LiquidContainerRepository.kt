package datasource

import co.torravel.mivemex.enums.LiquidContainerType
import io.reactivex.rxjava3.core.Single

/**
 * The container the patient drinks from by default, kept in the preferences.
 */
interface LiquidContainerRepository {

    fun createSource(): Single<LiquidContainerType>

    fun setLiquidContainerType(liquidContainerType: LiquidContainerType)
}
