/*
 * Models a patient concern either as a known numeric id or as free text paired with an
 * ExpertiseCategory, parcelable through Parcelize.
 */
package co.torravel.mivemex.patientonboarding.data.model

import android.os.Parcelable
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import kotlinx.parcelize.Parcelize

sealed class Concern : Parcelable {

    @Parcelize
    data class Id(val id: Int) : Concern()

    @Parcelize
    data class FreeText(val text: String, val category: ExpertiseCategory) : Concern()
}
