/*
 * Gives ChallengeGoalProgressEntity rows only the operations inherited from BaseDao, adding none.
 */
package app.database.dao

import app.data.entity.ChallengeGoalProgressEntity

interface ChallengeGoalProgressRoomDao : BaseDao<ChallengeGoalProgressEntity>
