/*
 * Writes one SyvaZa row, stamped with the current local time, together with its tags, spoken
 * languages, socials and review categories, all inside a single runInTransaction block.
 */
package professional.info.data

import app.data.entity.SyvaZaEntity
import professional.model.SyvaZa
import java.time.LocalDateTime

class InsertOrReplaceSyvaZa(
    private val saver: SyvaZaLocalSaver,
    private val syvaZa: SyvaZa
) {
    suspend fun insertOrReplaceSyvaZa() {
        saver.transactionRunner.runInTransaction {
            saver.professionalDao.insertAll(
                SyvaZaEntity(
                    syvaZa.id,
                    syvaZa.gender.code,
                    syvaZa.aboutMe,
                    syvaZa.rating,
                    syvaZa.name,
                    syvaZa.avatarUrl,
                    syvaZa.numberOfReviews,
                    syvaZa.countryCode,
                    syvaZa.countryName,
                    syvaZa.administrativeDivisionCode,
                    syvaZa.administrativeDivisionName,
                    LocalDateTime.now()
                )
            )
            // The child rows are saved only after the parent row has been inserted, and they run
            // in the same transaction block as that insert.
            saver.saveTags(syvaZa)
            saver.saveSpokenLanguages(syvaZa)
            saver.saveSocials(syvaZa)
            saver.saveReviewCategories(syvaZa)
        }

    }
}
