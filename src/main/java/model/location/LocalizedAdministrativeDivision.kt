/*
 * Pairs an AdministrativeDivision with a name string, compared by value.
 */
package model.location

data class LocalizedAdministrativeDivision(
    val administrativeDivision: AdministrativeDivision,
    val name: String,

)
