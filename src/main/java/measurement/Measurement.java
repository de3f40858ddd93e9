/*
 * Stores one measured value with its type, date, sender and flags. It can fill itself from REST
 * attributes, copy itself, and decide whether two records describe the same measurement.
 */
package measurement;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.measurement.network.MeasurementAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import app.lambdas.LocalDateUtils;

import transition.ViewUtils;

import java.util.Date;
import java.util.Objects;

public final class Measurement extends BaseRecord implements Cloneable {

  public Float value;
  /** date of measurement */
  public Date date;
  public boolean goal;
  public boolean loaded;
  public boolean flagged;
  public Long parentId;
  public boolean synced;

  public SenderType sender;
  public Integer appointmentId;
  public MeasurementType type;
  public Date createdDate;

  public Measurement() {
  }

  public Measurement(
          Float value,
          MeasurementType type,
          Date date
  ) {
    this.value = value;
    this.date = date;
    goal = false;
    // A value built locally starts as a non-goal entry and takes its sender from code 1 in
    // SenderType.byCode.
    setSender(1);
    this.type = type;
  }

  /** same type required; compares by {@link #recordId}, or by {@link #date} day only when both ids are null */
  public boolean isSameMeasurement(Measurement other) {
    boolean same = false;
    if (other.type == this.type) {
      if (recordId == null && other.recordId == null) {
        same = LocalDateUtils.toLocalDate(date).equals(LocalDateUtils.toLocalDate(other.date));
      } else {
        same = Objects.equals(recordId, other.recordId);
      }
    }
    return same;
  }

  @Override
  public void applyAttributes(RestAttributes attributes) {
    super.applyAttributes(attributes);
    MeasurementAttributes measurementAttributes = (MeasurementAttributes) attributes;
    value          = measurementAttributes.getValue();
    appointmentId  = measurementAttributes.getAppointmentId();
    goal           = measurementAttributes.getIsGoal();
    loaded         = true;
    // Order matters: the id held after super.applyAttributes is moved into parentId before
    // recordId is cleared. For two such records, isSameMeasurement then falls back to comparing
    // dates by day.
    parentId       = this.recordId;
    recordId       = null;
    // The date string is parsed as an offset date-time and converted to a Date.
    date = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(measurementAttributes.getDate()));
    setSender(measurementAttributes.getCreatedById());
    type = MeasurementType.fromCode(measurementAttributes.getMeasurementTypeId());
  }

  @Override
  public boolean equals(Object o) {
    return super.equals(o);
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException ex) {
      // Fallback copy through the id constructor. requireNonNull throws if recordId is null, and
      // the later sender.code and type.code reads throw if sender or type is null.
      Measurement clone = new Measurement(
                      Objects.requireNonNull(this.recordId),
              createdAt, updatedAt
      );
      // copy data
      clone.value         = this.value;
      clone.parentId      = this.parentId;
      clone.appointmentId = this.appointmentId;
      clone.date          = this.date;
      clone.goal          = this.goal;
      clone.loaded        = this.loaded;
      clone.flagged       = this.flagged;
      clone.setSender(this.sender.code);
      clone.type = MeasurementType.fromCode(this.type.code);
      return clone;
    }
  }

  public void setSender(Integer senderTypeId) {
    // A null code clears the sender; otherwise the code is looked up in SenderType.byCode.
    sender = (senderTypeId != null) ? (SenderType) SenderType.byCode.get(senderTypeId) : null;
  }

  /**
   * The int argument is ignored, and every field keeps its default.
   */
  public Measurement(int i) {
  }

  public Measurement(Long id, Date createdAt, Date updatedAt) {
    super(id, createdAt, updatedAt);
  }

}
