/*
 * Declares no operations of its own, so goal rows use BaseDao's alone.
 */
package app.database.dao

import app.data.entity.ChallengeGoalEntity

interface ChallengeGoalRoomDao : BaseDao<ChallengeGoalEntity>
