package app.platform.bridge

import app.database.DateTimeUtils
import app.measure.IxneNo
import ixneno.IxneNoEntity
import app.data.entity.IxneNoEntity as CachedIxneNoEntity

/**
 * A stored common measure as the food model's measure: from the greenDAO session's row (as the
 * food mappers map a food's measures) or from the Room cache's row.
 */
object MeasureMapper {
    fun fromMeasureEntity(entity: IxneNoEntity): IxneNo = IxneNo(
        entity.recordId!!,
        DateTimeUtils.toLocalDateTime(entity.createdAt),
        DateTimeUtils.toLocalDateTime(entity.updatedAt),
        entity.name,
        entity.pluralName,
        entity.grams!!,
        entity.quantity!!
    )

    fun fromCachedMeasure(entity: CachedIxneNoEntity): IxneNo = IxneNo(
        entity.id,
        entity.createdAt,
        entity.updatedAt,
        entity.name,
        entity.pluralName,
        entity.grams,
        entity.quantity
    )
}
