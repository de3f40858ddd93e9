/*
 * Supplies the INSERT a family member upsert tries first, binding id, invite code, name, avatar
 * URL and gender id in that column order.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.FamilyMemberEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class FamilyMemberInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `FAMILY_MEMBERS` (`id`,`family_info_invite_code`,`name`,`avatar_url`,`gender_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        FamilyMemberEntity entity = (FamilyMemberEntity) value;
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getFamilyInfoInviteCode());
        stmt.bindString(3, entity.getName());
        String avatarUrl = entity.getAvatarUrl();
        // The avatar URL is the only value here with a null branch; a missing avatar is stored as
        // SQL NULL.
        if (avatarUrl == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, avatarUrl);
        }
        stmt.bindLong(5, entity.getGenderId());
    }

    public FamilyMemberInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
