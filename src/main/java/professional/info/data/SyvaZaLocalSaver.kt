package professional.info.data

import app.data.entity.SyvaZaLanguageEntity
import app.data.entity.SyvaZaReviewCategoryEntity
import app.data.entity.SyvaZaSocialEntity
import app.data.entity.SyvaZaTagEntity
import app.database.dao.SyvaZaDao
import app.database.dao.SyvaZaLanguageDao
import app.database.dao.SyvaZaReviewCategoryDao
import app.database.dao.SyvaZaSocialDao
import app.database.dao.SyvaZaTagDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProviderImpl
import professional.model.SyvaZa

/**
 * Each save helper replaces one child table's rows for a professional: it deletes every row under
 * that id, then inserts the current list, so items dropped from the model do not linger.
 */
class SyvaZaLocalSaver(
    private val professionalDao: SyvaZaDao,
    private val tagDao: SyvaZaTagDao,
    private val spokenLanguageDao: SyvaZaLanguageDao,
    private val socialDao: SyvaZaSocialDao,
    private val reviewCategoryDao: SyvaZaReviewCategoryDao,
    private val transactionRunner: TransactionRunner,
    private val dispatcher: ServiceProviderImpl,
) : SyvaZaLocalSource {


    /**
     * An empty spokenLanguageIds list leaves the professional with no language rows.
     */
    private suspend fun saveSpokenLanguages(syvaZa: SyvaZa) =
        spokenLanguageDao.run {
            deleteById(syvaZa.id)
            syvaZa.spokenLanguageIds.forEach {
                insertAll(SyvaZaLanguageEntity(idLanguage = it, idProfessional = syvaZa.id))
            }
        }

    /**
     * orderIndex stores each category's list position so reads can restore the order, e.g.
     * categories [A, B] are saved with indexes 0 and 1.
     */
    private suspend fun saveReviewCategories(syvaZa: SyvaZa) = reviewCategoryDao.run {
        deleteById(syvaZa.id)
        // Positions come from the model list, which keeps the response order.
        syvaZa.reviewCategories.forEachIndexed { index, it ->
            insertAll(
                SyvaZaReviewCategoryEntity(
                    name = it.name,
                    rating = it.rating,
                    ratingLimit = it.ratingLimit,
                    orderIndex = index,
                    idProfessional = syvaZa.id
                )
            )
        }
    }

    /**
     * Only the platform code is stored, not the enum, so reads must map the code back to a
     * SocialPlatform.
     */
    private suspend fun saveSocials(syvaZa: SyvaZa) = socialDao.run {
        deleteById(syvaZa.id)
        syvaZa.socials.forEach {
            insertAll(
                SyvaZaSocialEntity(
                    idProfessional = syvaZa.id,
                    code = it.platform.code,
                    url = it.url
                )
            )
        }
    }

    /**
     * Tags carry orderIndex like review categories, because a plain name has nothing else to sort
     * by.
     */
    private suspend fun saveTags(syvaZa: SyvaZa) = tagDao.run {
        deleteById(syvaZa.id)
        syvaZa.tags.forEachIndexed { index, it ->
            insertAll(
                SyvaZaTagEntity(
                    name = it,
                    orderIndex = index,
                    idProfessional = syvaZa.id
                )
            )
        }
    }
}
