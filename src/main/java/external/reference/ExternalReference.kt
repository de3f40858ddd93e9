/*
 * Stores an external ID with its application ID, ordinal and optional linked ID, name and
 * reference, alongside BaseRecord's fields.
 */
package external.reference

import app.shared.BaseRecord
import java.util.Date

class ExternalReference(
    recordId: Long?,
    val externalId: String,
    val externalApplicationId: String,
    val ordinal: Int,
    val linkedId: Long?,
    val linkedName: String?,
    val linkedRefId: Long?,
    createdAt: Date?,
    updatedAt: Date?,
) : BaseRecord(recordId, createdAt, updatedAt)
