package app.database.dao

import app.data.entity.ChallengeGoalEntity

interface FavoriteDao : BaseDao<ChallengeGoalEntity>
