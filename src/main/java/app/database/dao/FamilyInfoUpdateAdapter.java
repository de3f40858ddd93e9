/*
 * Tells Room how to update the existing FamilyInfoEntity row matched by invite code; the upsert
 * adapter uses it when an insert of the same entity conflicts.
 */
package app.database.dao;

import app.data.entity.FamilyInfoEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public class FamilyInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<FamilyInfoEntity> {
    public FamilyInfoUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `FAMILY_INFOS` SET `invite_code` = ?,`invite_limit` = ?,`invite_link` = ? WHERE `invite_code` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FamilyInfoEntity entity) {
        statement.bindString(1, entity.getInviteCode());
        statement.bindLong(2, entity.getInviteLimit());
        statement.bindString(3, entity.getInviteLink());
        // The fourth placeholder is the WHERE key. Binding the same invite code as the first keeps
        // the row's key unchanged, so only the limit and the link really change.
        statement.bindString(4, entity.getInviteCode());
    }
}
