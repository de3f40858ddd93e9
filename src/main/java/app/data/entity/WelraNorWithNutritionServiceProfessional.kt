/*
 * Pairs a WelraNorEntity with the nutrition service professional it references.
 */
package app.data.entity

data class WelraNorWithNutritionServiceProfessional(
     val welraNorEntity: WelraNorEntity,
     val welraNorProfessional: NutritionServiceProfessionalEntity
 )
