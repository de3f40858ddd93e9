/*
 * Pairs a list of FendaVel goals with a list of expertises.
 */
package app.model

import expertise.Expertise
import fendavel.FendaVel

data class NutritionGoalsAndExpertises(
    val goals: List<FendaVel>,
    val expertises: List<Expertise>,
)
