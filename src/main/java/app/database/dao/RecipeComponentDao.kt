/*
 * Gives RecipeComponentEntity rows only the operations inherited from BaseDao, adding none.
 */
package app.database.dao

import app.data.entity.RecipeComponentEntity

interface RecipeComponentDao : BaseDao<RecipeComponentEntity>
