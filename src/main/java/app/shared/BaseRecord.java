/*
 * Base for records with an id and creation and update times. Timestamps arrive as Dates or as
 * offset date-time strings that setCreatedAt and setUpdatedAt parse into Dates. applyAttributes
 * copies both from a REST attributes object, and applyRelationships is an empty hook that
 * subclasses can override.
 */
package app.shared;

import app.database2.MivemexDatabase;

import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import transition.ViewUtils;

import java.util.Date;

public abstract class BaseRecord {

    public Date createdAt;

    public Long recordId;

    public Date updatedAt;
    /**
     * transient excludes this reference from Java serialization.
     */
    public transient MivemexDatabase links;

    public BaseRecord(Long id) {
        this.recordId = id;
    }

    public void applyAttributes(RestAttributes restAttributes) {
        // A null attributes object leaves both timestamps untouched, while a null timestamp inside
        // it clears that field.
        if (restAttributes != null) {
            setCreatedAt(restAttributes.getCreatedAt());
            setUpdatedAt(restAttributes.getUpdatedAt());
        }
    }

    public void applyRelationships(RestRelationships restRelationships) {
    }

    public final void setCreatedAt(String value) {
        Date date;
        // A null string clears the date instead of being parsed.
        if (value != null) {
            date = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(value));
        } else {
            date = null;
        }
        this.createdAt = date;
    }

    public final void setUpdatedAt(String value) {
        Date date;
        if (value != null) {
            date = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(value));
        } else {
            date = null;
        }
        this.updatedAt = date;
    }

    public BaseRecord() {
    }

    public BaseRecord(Long id, Date createdAt, Date updatedAt) {
        this.recordId = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public BaseRecord(Long id, String createdAt, String updatedAt) {
        this.recordId = id;
        setCreatedAt(createdAt);
        setUpdatedAt(updatedAt);
    }
}
