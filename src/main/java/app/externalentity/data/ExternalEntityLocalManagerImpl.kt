/*
 * Reads and writes external entity details through four DAOs, each public call running inside the
 * context returned by mapper.getPrimary(). Reads map stored entries back with toExternalEntity. A
 * write stores the main row first, then rebuilds the sign-up actions, sign-up steps and country
 * restrictions in that order. Each rebuild first calls its DAO's delete with the entity's id, then
 * inserts one row per list item with a null id. The internal two-argument overloads start those
 * same rebuild steps under a continuation the caller supplies.
 */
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import entity.ExternalEntityDetails
import entity.ExternalEntityDetails.ExternalEntitySignUpAction

class ExternalEntityLocalManagerImpl(
    private val externalEntityDao: EntryDao,
    private val propertyDao: SizeDao,
    private val attributeDao: LabelDao,
    private val linkDao: ItemDao,
    mapper: ServiceProviderImpl,
) : ExternalEntityLocalManager {
    /**
     * Kept under the ServiceProvider interface type; the only call made on it here is
     * getPrimary().
     */
    private val mapper: ServiceProvider = mapper

    /** Returns a list of all external entities. */
    override suspend fun getExternalEntities(): List<ExternalEntityDetails> {
        return withContext(mapper.getPrimary()) {
            // Each stored entry becomes one detail object, so an empty table yields an empty list.
            externalEntityDao.getAllEntries()
                .map { it.toExternalEntity() }
        }
    }

    override suspend fun getExternalEntity(id: Int): ExternalEntityDetails? {
        return withContext(mapper.getPrimary()) {
            // Gives null when the DAO finds no entry for the id, without calling the mapper.
            externalEntityDao.getEntryById(id)?.toExternalEntity()
        }
    }

    override suspend fun clearExternalEntities() {
        withContext(mapper.getPrimary()) {
            externalEntityDao.clearEntries()
        }
    }

    override suspend fun insertOrReplaceExternalEntity(externalEntity: ExternalEntityDetails) {
        withContext(mapper.getPrimary()) {
            // The main row is written before any child rows, all within the same withContext
            // block.
            externalEntityDao.insertEntries(
                ExternalEntityEntity(
                    id = externalEntity.id,
                    codename = externalEntity.codename,
                    commercialName = externalEntity.commercialName,
                    supportUrl = externalEntity.supportUrl,
                    supportEmail = externalEntity.supportEmail
                )
            )

            // Each replace step deletes by the entity id before it inserts, so a shorter list on a
            // later call leaves no extra rows from the earlier one.
            replaceExternalEntityActions(externalEntity)
            replaceExternalEntitySteps(externalEntity)
            replaceExternalEntityCountryRestrictions(externalEntity)
        }
    }

    /**
     * Steps keep their list order through position; for example, ["Open app", "Confirm"] gives
     * rows at positions 0 and 1.
     */
    private suspend fun replaceExternalEntitySteps(externalEntity: ExternalEntityDetails) {
        // Remove previous steps with matching id
        propertyDao.deleteSizesById(externalEntity.id)

        // One insert call per step, so an empty signUpSteps leaves only the delete.
        externalEntity.signUpSteps.forEachIndexed { index, step: String ->
            propertyDao.insertSizes(
                ExternalEntitySignUpStepEntity(
                    id = null,
                    text = step,
                    externalEntityId = externalEntity.id,
                    position = index,
                )
            )
        }
    }

    /**
     * Country codes are stored as given and carry no position, so their order is not kept.
     */
    private suspend fun replaceExternalEntityCountryRestrictions(externalEntity: ExternalEntityDetails) {
        // Remove previous countries with matching id
        linkDao.deleteItemsById(externalEntity.id)

        externalEntity.restrictedToCountries.forEach { country: String ->
            linkDao.insertItems(
                ExternalEntityCountryRestrictionEntity(
                    id = null,
                    externalEntityId = externalEntity.id,
                    code = country,
                )
            )
        }
    }

    private suspend fun replaceExternalEntityActions(externalEntity: ExternalEntityDetails) {
        // Remove previous signup actions with matching id
        attributeDao.deleteLabelsById(externalEntity.id)

        // index keeps each action's position in signUpActions, stored alongside its action, text
        // and codename.
        externalEntity.signUpActions.forEachIndexed { index, action: ExternalEntitySignUpAction ->
            attributeDao.insertLabels(
                ExternalEntitySignUpActionEntity(
                    id = null,
                    externalEntityId = externalEntity.id,
                    action = action.action,
                    text = action.text,
                    codename = action.codename,
                    position = index,
                )
            )
        }
    }

    // Entries of the Replace*Continuation classes: a call with an entity runs that step with the
    // continuation as its completion; the continuation's resumption calls back with null, when the
    // step is done.
    internal fun replaceExternalEntityActions(externalEntity: ExternalEntityDetails?, continuation: Continuation<Any?>): Any? =
        runStep(externalEntity, continuation) { replaceExternalEntityActions(it) }

    internal fun replaceExternalEntitySteps(externalEntity: ExternalEntityDetails?, continuation: Continuation<Any?>): Any? =
        runStep(externalEntity, continuation) { replaceExternalEntitySteps(it) }

    internal fun replaceExternalEntityCountryRestrictions(externalEntity: ExternalEntityDetails?, continuation: Continuation<Any?>): Any? =
        runStep(externalEntity, continuation) { replaceExternalEntityCountryRestrictions(it) }

    /**
     * Shared body of the three overloads: the step runs directly under the caller's continuation
     * rather than through a normal suspend call.
     */
    private fun runStep(
        externalEntity: ExternalEntityDetails?,
        continuation: Continuation<Any?>,
        step: suspend (ExternalEntityDetails) -> Unit
    ): Any? {
        // A null entity short-circuits to Unit; the step never runs and the continuation is never
        // used.
        if (externalEntity == null) return Unit
        // Wraps the step as a zero-argument suspend lambda, the form
        // startCoroutineUninterceptedOrReturn accepts.
        val block: suspend () -> Any? = { step(externalEntity) }
        // Runs on the current thread with no dispatcher interception, returning the step's Unit if
        // it finishes without suspending, or COROUTINE_SUSPENDED, after which the continuation is
        // resumed when the step completes.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
