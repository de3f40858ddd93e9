package app.database.dao;

import app.data.entity.SyvaZaTagEntity;

/**
 * Insert for a tag row. Slot order must match the column list id, professional_information_id,
 * name, position.
 */
public final class SyvaZaTagInsertAdapter extends u2.h {
    @Override
    public final String b() {
        return "INSERT INTO `PROFESSIONAL_INFORMATION_TAGS` (`id`,`professional_information_id`,`name`,`position`) VALUES (?,?,?,?)";
    }

    public SyvaZaTagInsertAdapter(u2.u_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final void d(A2.f_2 supportStatement, Object obj) {
        SyvaZaTagEntity syvaZaTagEntity = (SyvaZaTagEntity) obj;
        // id may be null and then takes the v0 path, while the other three fields are bound
        // unconditionally.
        Long id = syvaZaTagEntity.id;
        if (id == null) {
            supportStatement.v0(1);
        } else {
            supportStatement.T(1, id.longValue());
        }
        supportStatement.T(2, syvaZaTagEntity.syvaZaId);
        supportStatement.t(3, syvaZaTagEntity.name);
        supportStatement.T(4, syvaZaTagEntity.position);
    }
}
