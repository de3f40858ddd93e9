/*
 * Gives SydaFenQueryKeyTagEntity rows only the operations inherited from BaseDao, adding none.
 */
package app.database.dao

import app.data.entity.SydaFenQueryKeyTagEntity

interface SydaFenQueryKeyTagDao :
    BaseDao<SydaFenQueryKeyTagEntity>
