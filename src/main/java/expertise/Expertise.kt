package expertise

import co.torravel.mivemex.expertise.data.model.ExpertiseCategory

/**
 * Each expertise belongs to exactly one category, while FendaVel can span several.
 */
data class Expertise(
    val id: Int,
    val codename: String,
    val name: String,
    val expertiseCategory: ExpertiseCategory,
)
