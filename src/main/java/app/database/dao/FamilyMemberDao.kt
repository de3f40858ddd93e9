/*
 * Gives FamilyMemberEntity rows only the operations inherited from BaseDao, adding none.
 */
package app.database.dao

import app.data.entity.FamilyMemberEntity

interface FamilyMemberDao : BaseDao<FamilyMemberEntity>
