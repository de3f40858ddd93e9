/*
 * Declares a DAO interface for RecipeComponentChoiceEntity that only inherits BaseDao, adding no
 * members of its own.
 */
package app.database.dao

import app.data.entity.RecipeComponentChoiceEntity

interface RecipeComponentChoiceRoomDao :
    BaseDao<RecipeComponentChoiceEntity>
