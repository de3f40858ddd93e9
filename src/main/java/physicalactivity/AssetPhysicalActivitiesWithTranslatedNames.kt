/*
 * Bundles an integer version with a list of activities carrying translated names.
 */
package physicalactivity

data class AssetPhysicalActivitiesWithTranslatedNames(
    val version: Int,
    val physicalActivitiesWithTranslatedNames: List<PhysicalActivityWithTranslatedNames>
)
