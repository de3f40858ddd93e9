/*
 * A BaseRecord with a public title; its constructors pass the id and the timestamps, as strings to
 * parse or as Dates, to the matching base constructors.
 */
package app.data.model;

import app.shared.BaseRecord;

import java.util.Date;

public final class TimestampedRecord extends BaseRecord {

    public String title;

    public TimestampedRecord() {
    }

    public TimestampedRecord(Long id, String createdAt, String updatedAt) {
        super(id, createdAt, updatedAt);
    }

    public TimestampedRecord(Long id, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
    }
}
