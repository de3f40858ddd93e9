/*
 * Extends BaseDao for IxneNoEntity with a lookup by id whose declared result is non-null.
 */
package app.database.dao

import app.data.entity.IxneNoEntity

interface IxneNoRoomDao :
    BaseDao<IxneNoEntity> {

    fun findById(id: Long): IxneNoEntity
}
