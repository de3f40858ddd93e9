package app.database.dao;

import app.data.entity.SyvaZaTagEntity;

/**
 * Update keyed on id. Slots 1 to 4 mirror the insert adapter and slot 5 feeds the WHERE clause.
 */
public final class SyvaZaTagUpdateAdapter extends u2.g_2 {
    @Override
    public final String b() {
        return "UPDATE `PROFESSIONAL_INFORMATION_TAGS` SET `id` = ?,`professional_information_id` = ?,`name` = ?,`position` = ? WHERE `id` = ?";
    }

    public SyvaZaTagUpdateAdapter(u2.u_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final void d(A2.f_2 supportStatement, Object obj) {
        SyvaZaTagEntity syvaZaTagEntity = (SyvaZaTagEntity) obj;
        Long id = syvaZaTagEntity.id;
        if (id == null) {
            supportStatement.v0(1);
        } else {
            supportStatement.T(1, id.longValue());
        }
        supportStatement.T(2, syvaZaTagEntity.syvaZaId);
        supportStatement.t(3, syvaZaTagEntity.name);
        supportStatement.T(4, syvaZaTagEntity.position);
        // id is read again for slot 5, so a tag with id 42 binds 42 in slots 1 and 5 and keeps its
        // key. A null id takes v0 in both slots.
        Long id2 = syvaZaTagEntity.id;
        if (id2 == null) {
            supportStatement.v0(5);
        } else {
            supportStatement.T(5, id2.longValue());
        }
    }
}
