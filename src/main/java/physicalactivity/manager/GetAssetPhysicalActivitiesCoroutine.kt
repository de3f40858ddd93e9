/*
 * Loads the bundled physicalActivity.json asset, parses it with Gson into a version and a list of
 * activity responses, and maps each response to an activity with translated names. The result
 * pairs the asset version with the mapped list, kept in the order of the asset.
 */
package physicalactivity.manager

import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityVersionAsset
import java.nio.charset.StandardCharsets
import com.google.gson.Gson
import physicalactivity.AssetPhysicalActivitiesWithTranslatedNames
import physicalactivity.PhysicalActivityWithTranslatedNames
import physicalactivity.mapper.toPhysicalActivity

class GetAssetPhysicalActivitiesCoroutine(private val manager: PhysicalActivityManagerImpl) {
    suspend operator fun invoke(): AssetPhysicalActivitiesWithTranslatedNames {
        val open = manager.assets.open("physicalActivity.json")
        // The whole file is read into memory and then decoded as UTF-8 for Gson.
        val bArr = open.readBytes()
        open.close()
        val physicalActivityVersionAsset =
            Gson().fromJson(String(bArr, StandardCharsets.UTF_8), PhysicalActivityVersionAsset::class.java)
        val version = physicalActivityVersionAsset.version
        val physicalActivities = physicalActivityVersionAsset.physicalActivities
        val physicalActivityTranslatedNames = ArrayList<PhysicalActivityWithTranslatedNames>()
        // An empty activity list yields a result that carries only the version.
        for (physicalActivityResponse in physicalActivities) {
            physicalActivityTranslatedNames.add(
                physicalActivityResponse.toPhysicalActivity()
            )
        }
        return AssetPhysicalActivitiesWithTranslatedNames(
            version,
            physicalActivityTranslatedNames
        )
    }
}
