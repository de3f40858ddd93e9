/*
 * Stores the chosen liquid container type as its integer code under one preferences key and reads
 * it back as a Single; the setter and createSource must use the same key.
 */
package datasource

import co.torravel.mivemex.enums.LiquidContainerType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.preferences.PreferencesStore

internal class CachedSourceImpl(
    private val source: PreferencesStore,
) : LiquidContainerRepository {

    /**
     * Builds a new source on every call; the read runs on the IO scheduler.
     */
    override fun createSource(): Single<LiquidContainerType> {
        return Single.fromCallable {
            // A missing key reads as 0, which then goes through the same code lookup as any stored
            // value.
            val intValue = source.getInt("notification_preference_water_container_type", 0)
            // Any code with no entry in byCode, such as a stale stored number, yields UNKNOWN
            // instead of failing the Single.
            LiquidContainerType.byCode.getOrDefault(intValue, LiquidContainerType.UNKNOWN)
        }.subscribeOn(
            Schedulers.io()
        )
    }

    override fun setLiquidContainerType(liquidContainerType: LiquidContainerType) {
        val editor = source.edit()
        editor.putInt("notification_preference_water_container_type", liquidContainerType.code)
        editor.apply()
    }

}
