/*
 * Water-intake record extending BaseRecord with a quantity, a date, sync and delete flags, a log
 * id and a uuid. applyAttributes fills quantity, date and uuid from REST attributes after the base
 * class applies its own, and equals treats two entries as the same intake by date and rounded
 * quantity.
 */
package app.waterintake3;

import transition.ViewUtils;

import app.shared.BaseRecord;

import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogAttributes;

import java.util.Date;

public final class WaterIntakeLogEntity extends BaseRecord {
    public Date date;

    public boolean synced;
    public float quantityInMilliliters;

    public Long logId;

    public boolean deleted;

    public String uuid;

    public WaterIntakeLogEntity() {
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        WaterIntakeLogAttributes waterIntakeLogAttributes = (WaterIntakeLogAttributes) restAttributes;
        this.quantityInMilliliters = waterIntakeLogAttributes.getQuantityInMilliliters();
        // The attribute date is parsed as an offset date-time, then converted to Date.
        this.date = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(waterIntakeLogAttributes.getDate()));
        this.uuid = waterIntakeLogAttributes.getUuid();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WaterIntakeLogEntity) {
            WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) obj;
            // Ids, flags and uuid are ignored, and quantities are rounded: 250.4 and 249.6 both
            // round to 250 and compare equal.
            if (waterIntakeLogEntity.date.equals(this.date) && Math.round(waterIntakeLogEntity.quantityInMilliliters) == Math.round(this.quantityInMilliliters)) {
                return true;
            }
        }
        return false;
    }

    public WaterIntakeLogEntity(Long id, Long logId, float quantityInMilliliters, Date date, boolean synced, boolean deleted, Date createdAt, Date updatedAt, String uuid) {
        super(id, createdAt, updatedAt);
        this.logId = logId;
        this.quantityInMilliliters = quantityInMilliliters;
        this.date = date;
        this.synced = synced;
        this.deleted = deleted;
        this.uuid = uuid;
    }

    /**
     * For a new local entry: logId is null, synced and deleted default to false, and uuid stays
     * null.
     */
    public WaterIntakeLogEntity(float quantityInMilliliters, Date date) {
        this.quantityInMilliliters = quantityInMilliliters;
        this.date = date;
        this.logId = null;
    }
}
