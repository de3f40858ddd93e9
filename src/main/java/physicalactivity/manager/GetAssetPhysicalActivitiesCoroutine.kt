package physicalactivity.manager

import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityVersionAsset
import java.nio.charset.StandardCharsets
import json.JsonParser
import physicalactivity.AssetPhysicalActivitiesWithTranslatedNames
import physicalactivity.PhysicalActivity
import physicalactivity.mapper.toPhysicalActivity

class GetAssetPhysicalActivitiesCoroutine(private val manager: PhysicalActivityManagerImpl) {
    /**
     * Reads the bundled physicalActivity.json asset as UTF-8 and maps every entry to a
     * PhysicalActivity in list order. The asset's version is returned with the list.
     */
    suspend operator fun invoke(): AssetPhysicalActivitiesWithTranslatedNames {
        val open = manager.assets.open("physicalActivity.json")
        val bArr = ByteArray(open.available())
        open.read(bArr)
        open.close()
        val physicalActivityVersionAsset =
            JsonParser.parse(PhysicalActivityVersionAsset::class.java, String(bArr, StandardCharsets.UTF_8))
        val version = physicalActivityVersionAsset.version
        val physicalActivities = physicalActivityVersionAsset.physicalActivities
        val physicalActivityTranslatedNames = ArrayList<PhysicalActivity>()
        for (physicalActivityResponse in physicalActivities) {
            physicalActivityTranslatedNames.add(
                toPhysicalActivity(physicalActivityResponse)
            )
        }
        return AssetPhysicalActivitiesWithTranslatedNames(
            version,
            physicalActivityTranslatedNames
        )
    }
}
