package app.tag;

import app.shared.BaseRecord;

/**
 * Row of TAG: a name that patients are tagged with.
 */
public final class TagEntity extends BaseRecord {
    public String name;

    public TagEntity(String name, long id) {
        super(id);
        this.name = name;
    }
}
