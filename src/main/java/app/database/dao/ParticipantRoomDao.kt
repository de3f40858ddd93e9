/*
 * Gives ParticipantEntity rows only the operations inherited from BaseDao, adding none.
 */
package app.database.dao

import app.data.entity.ParticipantEntity

interface ParticipantRoomDao : BaseDao<ParticipantEntity>
