/*
 * Tells Room how to insert one FamilyInfoEntity: it gives the SQL text and binds each field to its
 * placeholder.
 */
package app.database.dao;

import app.data.entity.FamilyInfoEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public class FamilyInfoInsertAdapter extends EntityInsertionAdapter<FamilyInfoEntity> {
    public FamilyInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT INTO `FAMILY_INFOS` (`invite_code`,`invite_limit`,`invite_link`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FamilyInfoEntity entity) {
        // Placeholders are 1-based and follow the column list: invite_code, invite_limit,
        // invite_link. The int limit is widened to a long, and both strings are bound without a
        // null check.
        statement.bindString(1, entity.getInviteCode());
        statement.bindLong(2, entity.getInviteLimit());
        statement.bindString(3, entity.getInviteLink());
    }
}
