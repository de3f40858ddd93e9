/*
 * Navigation action that carries one search-source value to its global destination. The Bundle
 * form of that value depends on which serialization interface its declared type implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.ClickSearchProfessional
import java.io.Serializable

public class ProfessionalCynoDexDirections(
    public val searchProfessionalSource: ClickSearchProfessional.SearchProfessionalSource,
) : androidx.navigation.NavDirections {
    public override val arguments: Bundle get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch. Parcelable wins when both interfaces apply. An enum type takes the Serializable
        // branch, because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(ClickSearchProfessional.SearchProfessionalSource::class.java)) {
            result.putParcelable("search_professional_source",
                    this.searchProfessionalSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClickSearchProfessional.SearchProfessionalSource::class.java)) {
            result.putSerializable("search_professional_source", this.searchProfessionalSource as Serializable)
        } else {
            // Reached only when the type implements neither interface, and then every read of
            // arguments throws.
            throw UnsupportedOperationException(ClickSearchProfessional.SearchProfessionalSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override val actionId: Int get() = R.id.action_global_professional_poor_experience_fragment

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalCynoDexDirections) return false
        if (this.searchProfessionalSource != other.searchProfessionalSource) return false
        return true
    }

    public override fun hashCode(): Int = this.searchProfessionalSource.hashCode()

    public override fun toString(): String =
            "ActionGlobalProfessionalCynoDexFragment(searchProfessionalSource=$searchProfessionalSource)"
}
