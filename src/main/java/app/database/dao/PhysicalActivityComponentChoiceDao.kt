/*
 * Gives PhysicalActivityComponentChoiceEntity rows only the operations inherited from BaseDao,
 * adding none.
 */
package app.database.dao

import app.data.entity.PhysicalActivityComponentChoiceEntity

interface PhysicalActivityComponentChoiceDao :
    BaseDao<PhysicalActivityComponentChoiceEntity>
