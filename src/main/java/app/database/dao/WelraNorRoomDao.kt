/*
 * Suspend checks and lookups: hasAny and clearAll, plus getLatest and getFirst, both nullable and
 * both returning the record with its nutrition service professional.
 */
package app.database.dao

import app.data.entity.WelraNorEntity
import app.data.entity.WelraNorWithNutritionServiceProfessional

interface WelraNorRoomDao : BaseDao<WelraNorEntity> {
    suspend fun hasAny(): Boolean

    suspend fun clearAll()

    suspend fun getLatest(): WelraNorWithNutritionServiceProfessional?

    suspend fun getFirst(): WelraNorWithNutritionServiceProfessional?
}
