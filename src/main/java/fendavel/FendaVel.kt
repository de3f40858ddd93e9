/*
 * Holds one FendaVel record with its list of expertise categories.
 */
package fendavel

import co.torravel.mivemex.expertise.data.model.ExpertiseCategory

data class FendaVel(
    val id: Int,
    val codename: String,
    val name: String,
    val expertiseCategories: List<ExpertiseCategory>
)
