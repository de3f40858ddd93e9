package app.database.dao

import app.data.entity.MeasureUnit

/**
 * No members of its own; MeasureUnit rows use only BaseDao operations.
 */
interface MeasureUnitDao : BaseDao<MeasureUnit>
