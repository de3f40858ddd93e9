/*
 * Goal record filled either from a REST payload through applyAttributes and applyRelationships, or
 * directly through the full constructor. Date strings are parsed as offset date-times and
 * converted to Date, and integer type and status codes are looked up in each enum's byCode map.
 * The measurement link arrives separately in the relationships, so measurementId stays unset until
 * applyRelationships sees non-null data.
 */
package app.goal;

import transition.ViewUtils;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.GoalStatus;
import co.torravel.mivemex.enums.GoalType;
import co.torravel.mivemex.goal.network.GoalAttributes;
import co.torravel.mivemex.goal.network.GoalRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import java.util.Date;

public final class Goal extends BaseRecord {
  public Date creationDate;
  public Date deadline;
  public Date complianceDate;
  public String description;
  public Integer appointmentId;
  public Long measurementId;
  public GoalType goalType;
  public GoalStatus status;

  public Goal() {
  }

  @Override public final void applyAttributes(RestAttributes attributes) {
    super.applyAttributes(attributes);

    GoalAttributes goalAttributes = (GoalAttributes) attributes;
    description = goalAttributes.getDescription();
    appointmentId = goalAttributes.getAppointmentId();
    creationDate = ViewUtils.toDate(
        ViewUtils.parseOffsetDateTime(goalAttributes.getCreationDate()));
    deadline = ViewUtils.toDate(
        ViewUtils.parseOffsetDateTime(goalAttributes.getDeadline()));
    // Compliance date is optional, so a null string leaves the field null instead of being parsed,
    // unlike creation date and deadline.
    String complianceDateText = goalAttributes.getComplianceDate();
    if (complianceDateText != null) {
      complianceDate = ViewUtils.toDate(
          ViewUtils.parseOffsetDateTime(complianceDateText));
    } else
      complianceDate = null;
    // A missing code leaves the field null instead of being looked up.
    Integer goalTypeCode = goalAttributes.getGoalType();
    goalType = goalTypeCode != null ? (GoalType) GoalType.byCode.get(goalTypeCode)
        : null;
    Integer statusCode = goalAttributes.getStatus();
    status = statusCode != null ? (GoalStatus) GoalStatus.byCode.get(statusCode) :
        null;
  }

  /**
   * Only the measurement relationship is read; when its data is null, the previous measurementId
   * is kept.
   */
  @Override public final void applyRelationships(RestRelationships relationships) {
    GoalRelationships goalRelationships = (GoalRelationships) relationships;
    RestRelationship measurementData =
        (RestRelationship) goalRelationships.getMeasurement().getData();
    if (measurementData != null)
      measurementId = measurementData.getId();
  }

  /**
   * Type and status arrive as primitive ints here, so they go straight through byCode with no null
   * check.
   */
  public Goal(long id, Date creationDate, Date deadline, Date complianceDate,
      String description, int code, Integer appointmentId, int status,
      Date createdAt, Date updatedAt, Long measurementId) {
    super(id, createdAt, updatedAt);
    this.creationDate = creationDate;
    this.deadline = deadline;
    this.complianceDate = complianceDate;
    this.description = description;
    this.appointmentId = appointmentId;
    this.measurementId = measurementId;
    goalType = (GoalType) GoalType.byCode.get(code);
    this.status = (GoalStatus) GoalStatus.byCode.get(status);
  }
}
