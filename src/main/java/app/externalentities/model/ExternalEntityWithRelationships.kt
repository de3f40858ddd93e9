/*
 * Bundles one external entity row with its child rows for Room reads. The parent is embedded, and
 * each @Relation list is filled by matching the child column external_entity_id against the
 * parent's external_entity_id. Room loads the steps, actions and country restrictions separately
 * and groups them under each parent. An entity with no matching children gets an empty list, not
 * null.
 */
package app.externalentities.model

import androidx.room.Embedded
import androidx.room.Relation

data class ExternalEntityWithRelationships(
    @Embedded
    val externalEntity: ExternalEntityEntity,

    @Relation(
        entity = ExternalEntitySignUpStepEntity::class,
        parentColumn = "external_entity_id",
        entityColumn = "external_entity_id"
    )
    val externalEntitySignUpSteps: List<ExternalEntitySignUpStepEntity>,

    @Relation(
        entity = ExternalEntitySignUpActionEntity::class,
        parentColumn = "external_entity_id",
        entityColumn = "external_entity_id"
    )
    val externalEntitySignUpActions: List<ExternalEntitySignUpActionEntity>,

    @Relation(
        entity = ExternalEntityCountryRestrictionEntity::class,
        parentColumn = "external_entity_id",
        entityColumn = "external_entity_id"
    )
    val externalEntityCountryRestrictions: List<ExternalEntityCountryRestrictionEntity>
)
