package app.externalentity.data

import app.data.api.EntryDao
import app.data.api.ItemDao
import app.data.api.LabelDao
import app.data.api.SizeDao
import app.externalentities.model.ExternalEntityCountryRestrictionEntity
import app.externalentities.model.ExternalEntityEntity
import app.externalentities.model.ExternalEntitySignUpActionEntity
import app.externalentities.model.ExternalEntitySignUpStepEntity
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import externalentity.mapping.toExternalEntity
import kotlinx.coroutines.withContext
import entity.ExternalEntityDetails
import entity.ExternalEntityDetails.ExternalEntitySignUpAction

/**
 * Local store for external entities. Every DAO call runs in the context returned by
 * mapper.getPrimary().
 */
class ExternalEntityLocalManagerImpl(
    private val externalEntityDao: EntryDao,
    private val propertyDao: SizeDao,
    private val attributeDao: LabelDao,
    private val linkDao: ItemDao,
    mapper: ServiceProviderImpl,
) : ExternalEntityLocalManager {
    private val mapper: ServiceProvider = mapper

    /** Returns a list of all external entities. */
    override suspend fun getExternalEntities(): List<ExternalEntityDetails> {
        return withContext(mapper.getPrimary()) {
            externalEntityDao.getAllEntries()
                .map { it.toExternalEntity() }
        }
    }

    /**
     * Returns null when no entry has this id.
     */
    override suspend fun getExternalEntity(id: Int): ExternalEntityDetails? {
        return withContext(mapper.getPrimary()) {
            externalEntityDao.getEntryById(id)?.toExternalEntity()
        }
    }

    override suspend fun clearExternalEntities() {
        withContext(mapper.getPrimary()) {
            externalEntityDao.clearEntries()
        }
    }

    /**
     * Writes the entry row first, then replaces its signup actions, signup steps and country
     * restrictions, in that order.
     */
    override suspend fun insertOrReplaceExternalEntity(externalEntity: ExternalEntityDetails) {
        withContext(mapper.getPrimary()) {
            externalEntityDao.insertEntries(
                ExternalEntityEntity(
                    id = externalEntity.id,
                    codename = externalEntity.codename,
                    commercialName = externalEntity.commercialName,
                    supportUrl = externalEntity.supportUrl,
                    supportEmail = externalEntity.supportEmail
                )
            )

            // Each child table is cleared for this id and refilled rather than merged, so its rows
            // match the current lists.
            insertItems(externalEntity)
            insertAttributes(externalEntity)
            insertProperties(externalEntity)
        }
    }

    private suspend fun insertAttributes(externalEntity: ExternalEntityDetails) {
        // Remove previous steps with matching id
        propertyDao.deleteSizesById(externalEntity.id)

        // index keeps each step's position in signUpSteps. An empty list leaves the id with no
        // step rows.
        externalEntity.signUpSteps.forEachIndexed { index, step: String ->
            propertyDao.insertSizes(
                ExternalEntitySignUpStepEntity(
                    step = step,
                    externalEntityId = externalEntity.id,
                    index = index,
                )
            )
        }
    }

    private suspend fun insertProperties(externalEntity: ExternalEntityDetails) {
        // Remove previous countries with matching id
        linkDao.deleteItemsById(externalEntity.id)

        // Each country becomes its own row. An empty list leaves no restriction rows for this id.
        externalEntity.restrictedToCountries.forEach { country: String ->
            linkDao.insertItems(
                ExternalEntityCountryRestrictionEntity(
                    externalEntityId = externalEntity.id,
                    country = country,
                )
            )
        }
    }

    private suspend fun insertItems(externalEntity: ExternalEntityDetails) {
        // Remove previous signup actions with matching id
        attributeDao.deleteLabelsById(externalEntity.id)

        // index keeps each action's position in signUpActions, stored alongside its action, domain
        // and semanticRole.
        externalEntity.signUpActions.forEachIndexed { index, action: ExternalEntitySignUpAction ->
            attributeDao.insertLabels(
                ExternalEntitySignUpActionEntity(
                    externalEntityId = externalEntity.id,
                    action = action.action,
                    domain = action.domain,
                    semanticRole = action.semanticRole,
                    index = index,
                )
            )
        }
    }
}
