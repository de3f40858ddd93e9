/*
 * Gives SydaFenResultLanguageEntity rows only the operations inherited from BaseDao, adding none.
 */
package app.database.dao

import app.data.entity.SydaFenResultLanguageEntity

interface SydaFenLanguageDao :
    BaseDao<SydaFenResultLanguageEntity>
