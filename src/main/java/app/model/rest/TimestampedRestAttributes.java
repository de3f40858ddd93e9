/*
 * Holds a REST record with a public timestamp field, leaving construction and attribute copying to
 * BaseRecord.
 */
package app.model.rest;

import app.shared.BaseRecord;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.Date;

public final class TimestampedRestAttributes extends BaseRecord {
    public long timestamp;

    public TimestampedRestAttributes() {
    }

    /**
     * This override only delegates, and being final it stops subclasses from changing how
     * attributes are applied.
     */
    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
    }

    public TimestampedRestAttributes(Long l, Date date, Date date2) {
        super(l, date, date2);
    }
}
