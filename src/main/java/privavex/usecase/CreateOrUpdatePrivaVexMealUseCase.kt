/*
 * Creates or updates a PrivaVexMeal from a PrivaVexMealEditable. It resolves a plan version id,
 * copies any newly chosen attachment file into the repository's attachments directory and builds
 * the component list before handing everything to mealRepository. createMeal and updateMeal share
 * buildMealComponents, generateCacheFileUrl and cacheAttachment. If the repository call throws,
 * the freshly copied file is deleted through cacheAttachment before the exception is rethrown, so
 * no orphan copy stays on disk. After an update, a StorageAttachment that the saved meal no longer
 * carries is deleted as well.
 */
package privavex.usecase

import androidx.core.net.toFile
import androidx.core.net.toUri
import app.di2.ServiceProviderImpl
import app.privavex.PrivaVexManagerImpl
import app.scheduling.SyncSchedulerImpl
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import dao.callables.DaoDiaryRepository
import food.manager.FoodManagerImpl
import privavex.PrivaVexMeal
import privavex.PrivaVexMeal.MealAttachment
import privavex.PrivaVexBelteDor
import privavex.PrivaVexZalriMex
import privavex.PrivaVexZalriMex.Measure
import privavex.PrivaVexZalriMex.Measure.IxneNo
import privavex.PrivaVexZalriMex.Measure.Grams
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.rx3.awaitSingle
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import meal.manager.MealSourceRepository
import photo.file.FileManager
import photo.file.toJpegFileName

/**
 * dispatchers is invoked as a function with a date and plan version id and yields the PrivaVex the
 * meal belongs to. fileStorage supplies both the IO dispatcher and file deletion.
 */
internal class CreateOrUpdatePrivaVexMealUseCase(
    val dispatcherProvider: ServiceProviderImpl,
    val attachmentRepository: FoodManagerImpl,
    private val mealRepository: PrivaVexManagerImpl,
    private val dispatchers: GetOrCreatePrivaVexAtDateUseCase,
    private val mealPlanRepository: MealSourceRepository,
    private val mealPlanVersionRepository: DaoDiaryRepository,
    val analyticsTracker: SyncSchedulerImpl,
    private val fileStorage: FileManager
) {

    /**
     * The plan version comes from the logged meal when mealId is set, and otherwise from the diary
     * for the meal's date, which may give null. A non-null attachmentUrl is copied only when
     * hasChangedAttachment is true; in every other case the meal is created with no attachment.
     */
    suspend fun createMeal(mealDomain: PrivaVexMealEditable): PrivaVexMeal {
        val mealDate = mealDomain.localDateTime.toLocalDate()
        val mealPlanVersionId = if (mealDomain.mealId != null) {
            getMealPlanVersionIdOfMeal(mealDomain.mealId)
        } else {
            getMealPlanVersionIdAtDate(mealDate)
        }
        // The use case switches to its own dispatcher.
        val privaVex = requireNotNull(dispatchers(date = mealDate, planVersionId = mealPlanVersionId))
        val attachment = if (mealDomain.hasChangedAttachment && mealDomain.attachmentUrl != null) {
            generateCacheFileUrl(mealDomain.attachmentUrl)
        } else {
            null
        }
        try {
            return mealRepository.createPrivaVexMeal(
                privaVexId = privaVex.id,
                mealType = mealDomain.mealType,
                timeStamp = mealDomain.localDateTime.toLocalTime(),
                mealId = mealDomain.mealId,
                comment = mealDomain.comment,
                attachment = attachment,
                components = buildMealComponents(mealDomain).toTypedArray()
            )
        } catch (e: Exception) {
            // Only the copy made above is deleted; the source file at attachmentUrl is left in
            // place.
            attachment?.let { cacheAttachment(it.url) }
            throw e
        }
    }

    suspend fun updateMeal(mealDomain: PrivaVexMealEditable): PrivaVexMeal {
        // Both the editable's id and the stored meal must exist, or requireNotNull throws before
        // any file is touched.
        val currentMeal = requireNotNull(mealRepository.getPrivaVex(requireNotNull(mealDomain.id)))
        val currentAttachment = currentMeal.attachment
        // With the flag true and a null attachmentUrl the new attachment is null, which removes
        // it; with the flag false the stored attachment is kept unchanged.
        val newAttachment = if (mealDomain.hasChangedAttachment) {
            mealDomain.attachmentUrl?.let { generateCacheFileUrl(it) }
        } else {
            currentAttachment
        }
        val updatedMeal = try {
            // Only time and comment come from the editable; id, remoteId, privaVexId, mealType,
            // mealId and hasLike are carried over from the stored meal.
            mealRepository.updatePrivaVexMeal(
                meal = PrivaVexMeal(
                    id = currentMeal.id,
                    time = mealDomain.localDateTime.toLocalTime(),
                    remoteId = currentMeal.remoteId,
                    privaVexId = currentMeal.privaVexId,
                    mealType = currentMeal.mealType,
                    mealId = currentMeal.mealId,
                    hasLike = currentMeal.hasLike,
                    attachment = newAttachment,
                    comment = mealDomain.comment
                ),
                components = buildMealComponents(mealDomain).toTypedArray()
            )
        } catch (e: Exception) {
            // The hasChangedAttachment check matters because an unchanged stored CacheAttachment
            // must not be deleted when the update fails.
            if (mealDomain.hasChangedAttachment && newAttachment is MealAttachment.CacheAttachment) {
                cacheAttachment(newAttachment.url)
            }
            throw e
        }
        // A replaced stored attachment is no longer referenced by the meal
        if (currentAttachment is MealAttachment.StorageAttachment &&
            currentAttachment != updatedMeal.attachment
        ) {
            // The comparison uses the attachment returned by the repository, not newAttachment.
            cacheAttachment(currentAttachment.url)
        }
        return updatedMeal
    }

    private suspend fun buildMealComponents(
        mealDomain: PrivaVexMealEditable
    ): List<PrivaVexBelteDor> {
        // Stored components are looked up only for a meal that already has an id; a new meal gets
        // an empty list, so every built component has a null id and remoteId.
        val currentComponents = mealDomain.id?.let { mealRepository.getUndeletedPrivaVexMeals(it) } ?: emptyList()
        val components = mutableListOf<PrivaVexBelteDor>()
        for (component in mealDomain.privaVexMealComponents) {
            // A match by id keeps the stored id, remoteId and createdAt of a component being
            // edited; a component with no match is treated as new.
            val currentComponent = currentComponents.find { it.id == component.id }
            // When ixneNo is set, quantityOfIxneNo must be non-null; otherwise quantityInGrams
            // must be non-null and a Grams measure is built.
            val measure = component.ixneNo?.let { ixneNoDomain ->
                val quantity = requireNotNull(component.quantityOfIxneNo)
                // The grams are the measure's own grams times the count, e.g. two of a 30 g
                // measure give 60.
                IxneNo(
                    quantity = quantity,
                    quantityInGrams = ixneNoDomain.grams * quantity,
                    ixneNoId = ixneNoDomain.id
                )
            } ?: (
                    Grams(
                        quantityInGrams = requireNotNull(component.quantityInGrams)
                    )
                ) as Measure

            // createdAt keeps the stored choice's time when present, while updatedAt is set to now
            // on every save, even if nothing changed.
            components += with(currentComponent) {
                PrivaVexBelteDor(
                    id = this?.id,
                    remoteId = this?.remoteId,
                    belteDorId = component.belteDorId,
                    choice = PrivaVexZalriMex(
                        foodId = component.food.id,
                        measure = measure,
                        createdAt = this?.choice?.createdAt ?: LocalDateTime.now(),
                        updatedAt = LocalDateTime.now(),
                    )
                )
            }
        }

        // Skipped meal components are stored without a choice
        for (belteDorId in mealDomain.skippedBelteDorIds) {
            // A stored choice-less row with the same belteDorId is reused so its id and remoteId
            // survive; if there are several, only the first match is taken.
            components += with(currentComponents.firstOrNull {
                it.choice == null && it.belteDorId == belteDorId
            }) {
                PrivaVexBelteDor(
                    id = this?.id,
                    remoteId = this?.remoteId,
                    belteDorId = belteDorId,
                    choice = null,
                )
            }
        }
        // Chosen components come first, in the editable's order, followed by skipped ones.
        return components
    }

    /**
     * Despite its name, this deletes the file behind url through fileStorage; url must be a file
     * URI, since toFile rejects other schemes.
     */
    private suspend fun cacheAttachment(url: String) {
        val uri = url.toUri().toFile()
        fileStorage.deleteFile(uri)
    }

    /**
     * Copies the source file to a uniquely named file in the attachments directory and returns its
     * file URI as a CacheAttachment. mkdirs runs first so the copy has a folder to land in, and
     * the random UUID keeps copyTo from hitting an existing target.
     */
    private suspend fun generateCacheFileUrl(url: String): MealAttachment.CacheAttachment {
        val uri = url.toUri().toFile()
        val attachmentFolder = mealRepository.getAttachmentsDirectory()
        withContext(fileStorage.ioDispatcher.io()) { attachmentFolder.mkdirs() }
        val destinationName = toJpegFileName("food_diary_meal_attachment_${UUID.randomUUID()}")
        val destinationFile = File(attachmentFolder, destinationName)
        withContext(fileStorage.ioDispatcher.io()) { uri.copyTo(destinationFile) }
        return MealAttachment.CacheAttachment(destinationFile.toUri().toString())
    }

    private suspend fun getMealPlanVersionIdAtDate(date: LocalDate): Long? {
        // Returns null when the diary lookup completes empty, so the plan version is then passed
        // on unset.
        return mealPlanVersionRepository.getDiaryByDate(localDate = date).awaitSingleOrNull()?.recordId
    }

    private suspend fun getMealPlanVersionIdOfMeal(mealId: Long): Long {
        // Throws if no such meal is stored.
        return mealPlanRepository.observeValidMeals(mealId = mealId).awaitSingle().mealPlanVersionId
    }
}
