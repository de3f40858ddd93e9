/*
 * Persists a professional's profile in local Room tables and reads it back, implementing
 * SyvaZaLocalSource. The three interface methods delegate to helper objects that receive this
 * saver, which is why professionalDao and transactionRunner are internal rather than private. Each
 * save helper rewrites one child table for a professional. It first calls deleteById with the
 * profile id, then inserts one row per list item, so the table reflects the latest model rather
 * than an append.
 */
package professional.info.data

import app.data.entity.SyvaZaLanguageEntity
import app.data.entity.SyvaZaReviewCategoryEntity
import app.data.entity.SyvaZaSocialEntity
import app.data.entity.SyvaZaTagEntity
import app.database.dao.SyvaZaLanguageRoomDao
import app.database.dao.SyvaZaReviewCategoryRoomDao
import app.database.dao.SyvaZaTagRoomDao
import app.database.dao.SyvaZaDao
import app.database.dao.SyvaZaSocialRoomDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProviderImpl
import professional.model.SyvaZa

class SyvaZaLocalSaver(
    internal val professionalDao: SyvaZaDao,
    private val tagDao: SyvaZaTagRoomDao,
    private val spokenLanguageDao: SyvaZaLanguageRoomDao,
    private val socialDao: SyvaZaSocialRoomDao,
    private val reviewCategoryDao: SyvaZaReviewCategoryRoomDao,
    internal val transactionRunner: TransactionRunner,
    private val dispatcher: ServiceProviderImpl,
) : SyvaZaLocalSource {

    /**
     * Each call builds a fresh helper around this saver and the id, so nothing is kept between
     * calls.
     */
    override suspend fun getSyvaZa(professionalId: Long): SyvaZa? = GetSyvaZa(this, professionalId).getSyvaZa()

    override suspend fun insertOrReplaceSyvaZa(syvaZa: SyvaZa) = InsertOrReplaceSyvaZa(this, syvaZa).insertOrReplaceSyvaZa()

    override suspend fun hasCacheExpired(professionalId: Long): Boolean = HasCacheExpired(this, professionalId).hasCacheExpired()


    /**
     * Languages are inserted one row per call rather than in a batch. An empty spokenLanguageIds
     * list leaves only the delete applied.
     */
    internal suspend fun saveSpokenLanguages(syvaZa: SyvaZa) =
        spokenLanguageDao.run {
            deleteById(syvaZa.id)
            syvaZa.spokenLanguageIds.forEach {
                insertAll(SyvaZaLanguageEntity(languageId = it, syvaZaId = syvaZa.id))
            }
        }

    /**
     * position stores each category's list position so reads can restore the order, e.g.
     * categories [A, B] are saved with indexes 0 and 1.
     */
    internal suspend fun saveReviewCategories(syvaZa: SyvaZa) = reviewCategoryDao.run {
        deleteById(syvaZa.id)
        // id is passed as null on each entity, so the database assigns the key.
        syvaZa.reviewCategories.forEachIndexed { index, it ->
            insertAll(
                SyvaZaReviewCategoryEntity(
                    id = null,
                    name = it.name,
                    rating = it.rating,
                    ratingLimit = it.ratingLimit,
                    position = index,
                    syvaZaId = syvaZa.id
                )
            )
        }
    }

    /**
     * The platform enum is stored as its code rather than the enum itself, the same code
     * GetSyvaZaLambda maps from.
     */
    internal suspend fun saveSocials(syvaZa: SyvaZa) = socialDao.run {
        deleteById(syvaZa.id)
        syvaZa.socials.forEach {
            insertAll(
                SyvaZaSocialEntity(
                    id = null,
                    syvaZaId = syvaZa.id,
                    type = it.type.code,
                    url = it.url
                )
            )
        }
    }

    /**
     * Tags carry a position like review categories, because a plain name has nothing else to sort
     * by.
     */
    internal suspend fun saveTags(syvaZa: SyvaZa) = tagDao.run {
        deleteById(syvaZa.id)
        // Only the name and position are stored, so duplicate tag names become separate rows told
        // apart by position alone.
        syvaZa.tags.forEachIndexed { index, it ->
            insertAll(
                SyvaZaTagEntity(
                    id = null,
                    name = it,
                    position = index,
                    syvaZaId = syvaZa.id
                )
            )
        }
    }
}
