/*
 * Supplies the UPDATE a family member upsert falls back to on an insert conflict, rewriting all
 * five columns of the row whose id matches.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.FamilyMemberEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class FamilyMemberUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `FAMILY_MEMBERS` SET `id` = ?,`family_info_invite_code` = ?,`name` = ?,`avatar_url` = ?,`gender_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        FamilyMemberEntity entity = (FamilyMemberEntity) value;
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getFamilyInfoInviteCode());
        stmt.bindString(3, entity.getName());
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, avatarUrl);
        }
        stmt.bindLong(5, entity.getGenderId());
        // Parameter 6 is the WHERE id, bound from the same getter as parameter 1, so the row is
        // located by its current id and that id is written back unchanged.
        stmt.bindLong(6, entity.getId());
    }

    public FamilyMemberUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
