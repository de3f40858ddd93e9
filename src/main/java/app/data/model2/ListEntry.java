/*
 * Record for a list with a name, count, order, optional group, and visible, enabled and selected
 * flags; id and timestamps go to BaseRecord. Equality depends only on recordId. Its items are
 * loaded on demand through the attached database session.
 */
package app.data.model2;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.DaoException;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;

import app.shared.BaseRecord;

public final class ListEntry extends BaseRecord {
    public final int count;
    public boolean enabled;
    public final Integer groupId;
    public String name;
    public final int order;
    public boolean selected;
    public final boolean visible;

    public ListEntry(long id, String name, int count, int order, Integer groupId, boolean visible, boolean enabled, boolean selected, Date createdAt, Date updatedAt) {
        super(Long.valueOf(id), createdAt, updatedAt);
        this.name = name;
        this.count = count;
        this.order = order;
        this.groupId = groupId;
        this.visible = visible;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ListEntry.class != other.getClass()) {
            return false;
        }
        // Entries with the same recordId are equal even when their names or flags differ.
        return Objects.equals(recordId, ((ListEntry) other).recordId);
    }

    public final ArrayList getItems() {
        // links must be set before items can load; a detached entry throws DaoException rather
        // than returning an empty list.
        MivemexDatabase daoSession = this.links;
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        long id = recordId;
        // Each call queries shoppingListItemDao afresh by this record's id; nothing is cached
        // here.
        return daoSession.shoppingListItemDao.loadByShoppingListId(id);
    }
}
