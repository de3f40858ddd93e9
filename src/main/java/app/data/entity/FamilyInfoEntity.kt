/*
 * Room row for one family, keyed by its invite code, holding the invite limit and invite link.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "family_info",
)
/**
 * FamilyInfoWithMembers matches member rows to this row through invite_code.
 */
data class FamilyInfoEntity(
    @PrimaryKey @ColumnInfo(name = "invite_code") val inviteCode: String,
    @ColumnInfo(name = "invite_limit") val inviteLimit: Int,
    @ColumnInfo(name = "invite_link") val inviteLink: String,
)
