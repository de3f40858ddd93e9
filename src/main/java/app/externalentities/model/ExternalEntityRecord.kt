/*
 * Plain record of an entity code, flags and ordering position.
 */
package app.externalentities.model

class ExternalEntityRecord(
    val code: String,
    val externalEntityId: Int?,
    val name: String,
    val isPublic: Boolean,
    val isEnabled: Boolean,
    val position: Int
)
