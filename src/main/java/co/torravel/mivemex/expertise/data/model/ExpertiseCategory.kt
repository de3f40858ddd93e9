/*
 * Closed set of expertise categories, each identified by a string key and Parcelable so it can
 * travel in bundles or intents. fromKey turns a key back into its category and keeps unrecognised
 * keys inside Unknown, so the original string survives.
 */
package co.torravel.mivemex.expertise.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ExpertiseCategory(
  open val key: String
) : Parcelable {
  @Parcelize
  data object Restriction : ExpertiseCategory("restriction")
  @Parcelize
  data object HealthCondition : ExpertiseCategory("health_condition")
  @Parcelize
  data object ChronicDisease : ExpertiseCategory("chronic_disease")
  @Parcelize
  data object Weight : ExpertiseCategory("weight")
  @Parcelize
  data object RelationshipWithFood : ExpertiseCategory("relationship_with_food")
  @Parcelize
  data object SportsPerformance : ExpertiseCategory("sports_performance")
  @Parcelize
  data object Pregnancy : ExpertiseCategory("pregnancy")
  @Parcelize
  data object Pediatric : ExpertiseCategory("pediatric")

  @Parcelize
  data class Unknown(val category: String) : ExpertiseCategory(category) {
    override val key: String
      get() = category
  }
  class ExpertiseCategoryFactory {
    companion object {
      fun fromKey(category: String): ExpertiseCategory {
        // Matching is exact and case-sensitive: "weight" gives Weight, while "Weight" or a new key
        // gives Unknown. Each newly added object needs its own branch here.
        return when (category) {
          Restriction.key -> Restriction
          HealthCondition.key -> HealthCondition
          ChronicDisease.key -> ChronicDisease
          Weight.key -> Weight
          RelationshipWithFood.key -> RelationshipWithFood
          SportsPerformance.key -> SportsPerformance
          Pregnancy.key -> Pregnancy
          Pediatric.key -> Pediatric
          else -> Unknown(category)
        }
      }
    }
  }
}
