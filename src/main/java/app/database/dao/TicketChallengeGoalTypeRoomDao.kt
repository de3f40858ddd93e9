/*
 * Adds nothing to BaseDao, so goal types use only its generic operations.
 */
package app.database.dao

import app.data.entity.TicketChallengeGoalTypeEntity

interface TicketChallengeGoalTypeRoomDao : BaseDao<TicketChallengeGoalTypeEntity>
