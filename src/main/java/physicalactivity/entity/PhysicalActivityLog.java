/*
 * Stores one logged activity session: duration, distance, steps, energy, date, sync flags, uuid,
 * alias and the id of its activity. applyAttributes overwrites it from a server response and marks
 * it synced and clean, while compareTo orders logs newest first.
 */
package physicalactivity.entity;

import transition.ViewUtils;

import app.shared.BaseRecord;

import co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityLogResponseAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.Date;

public final class PhysicalActivityLog extends BaseRecord implements Comparable {
  public Long physicalActivityId;
  public Date date;
  public Long remoteId;
  public int durationInMinutes;
  public Integer distanceInMeters;
  public boolean synced;
  public boolean dirty;
  public Integer steps;
  public Integer energyInKiloCalories;
  public Date updatedAt3;
  public String uuid;
  public String alias;
  public boolean automaticLog;

  /**
   * Parameter order differs from field order: physicalActivityId comes last, and id, createdAt and
   * updatedAt go to the base record.
   */
  public PhysicalActivityLog(Long id, Long remoteId, Integer steps, Integer distanceInMeters, int durationInMinutes,
      Integer energyInKiloCalories, Date date, boolean synced, boolean dirty, String uuid, Date createdAt,
      Date updatedAt, Date updatedAt3, String alias, boolean automaticLog, Long physicalActivityId) {
    super(id, createdAt, updatedAt);
    this.remoteId = remoteId;
    this.steps = steps;
    this.distanceInMeters = distanceInMeters;
    this.durationInMinutes = durationInMinutes;
    this.energyInKiloCalories = energyInKiloCalories;
    this.date = date;
    this.synced = synced;
    this.dirty = dirty;
    this.physicalActivityId = physicalActivityId;
    this.uuid = uuid;
    this.updatedAt3 = updatedAt3;
    this.alias = alias;
    this.automaticLog = automaticLog;
  }

  @Override
  public final void applyAttributes(RestAttributes restAttributes) {
    // The base class applies its shared attributes first; the cast below throws ClassCastException
    // unless a log response is passed.
    super.applyAttributes(restAttributes);
    PhysicalActivityLogResponseAttributes attributes = (PhysicalActivityLogResponseAttributes) restAttributes;
    // Steps keep their old value when the response omits them, while energy and distance are
    // replaced even by null.
    if (attributes.getSteps() != null) {
      this.steps = attributes.getSteps();
    }
    this.energyInKiloCalories = attributes.getEnergyInKiloCalories();
    this.durationInMinutes = attributes.getDurationInMinutes();
    this.distanceInMeters = attributes.getDistanceInMeters();
    // The date arrives as text, is parsed as an offset date-time and then converted to a Date.
    this.date = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(attributes.getDate()));
    // The record now matches what the server sent, so it is flagged synced and no longer dirty.
    this.synced = true;
    this.dirty = false;
    this.uuid = attributes.getUuid();
    this.alias = attributes.getAlias();
    this.automaticLog = attributes.isAutomaticLog();
  }

  @Override
  public final int compareTo(Object o) {
    // Compares the other log's date against this one, reversing natural order so sorting puts the
    // latest date first; a null date throws.
    return ((PhysicalActivityLog) o).date.compareTo(this.date);
  }

  public PhysicalActivityLog() {}
}
