/*
 * Holds a professional's profile as a record with public fields, filled from REST attributes and
 * read back through the application session's DAO. applyAttributes first lets BaseRecord apply its
 * own attributes. It then copies the plain profile fields and reads the meal-analysis flag and
 * notification settings from the nested setting attributes. Finally it parses the birthdate and
 * maps the gender and status codes to enums. getCurrentProfessional asks the session's
 * professional DAO for its latest profile, and getAvatarFullUrl joins the stored avatar path to
 * the configured root URL.
 */
package professional;

import app.lambdas.LocalDateUtils;

import app.shared.BaseRecord;

import android.content.Context;

import app.config.AppUrls;
import appointment.notification.AppointmentNotificationSetting;
import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.enums.ProfessionalStatus;
import co.torravel.mivemex.professional.network.ProfessionalAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.time.LocalDate;

import java.util.Date;
import java.util.List;

public final class ProfessionalProfile extends BaseRecord {
  public String name;
  public Integer externalEntityId;
  public LocalDate birthdate;

  public String email;
  public String phoneNumber;
  public Gender gender;
  public boolean isEnabled;
  public List<AppointmentNotificationSetting> appointmentNotifications;
  public String title;
  public boolean isSynced;
  public byte[] avatarBytes;
  public boolean displayMealAnalysis;
  public ProfessionalStatus status;
  public String avatarUrl;
  public String zipCode;
  public String countryOfResidence;

  public ProfessionalProfile() {
  }

  /**
   * The int argument is ignored, so this builds the same object as the no-argument constructor.
   */
  public ProfessionalProfile(int i) {
  }

  public ProfessionalProfile(final Long recordId, final Date createdAt,
      final Date updatedAt) {
    super(recordId, createdAt, updatedAt);
  }

  public static ProfessionalProfile getCurrentProfessional(Context context) {
    // The context's application context must be the app's Application class, or the cast throws
    // ClassCastException.
    return ((Application) context.getApplicationContext()).getSession().professionalDao.findLatest();
  }

  @Override
  public final void applyAttributes(final RestAttributes restAttributes) {
    super.applyAttributes(restAttributes);
    // Callers must pass ProfessionalAttributes; any other RestAttributes subtype makes this cast
    // throw ClassCastException.
    final ProfessionalAttributes attributes = (ProfessionalAttributes) restAttributes;
    name = attributes.getName();
    email = attributes.getEmail();
    phoneNumber = attributes.getPhoneNumber();
    title = attributes.getTitle();
    avatarUrl = attributes.getAvatarUrl();
    countryOfResidence = attributes.getCountryOfResidence();
    zipCode = attributes.getZipCode();
    // The professional setting and its attributes must be present and of the setting type, or this
    // throws; the same lookup is repeated for the notification list below.
    displayMealAnalysis =
        ((ProfessionalAttributes.ProfessionalSettingAttributes) attributes
            .getProfessionalSetting()
            .getAttributes()).getDisplayMealAnalysis();
    appointmentNotifications =
        ((ProfessionalAttributes.ProfessionalSettingAttributes) attributes
            .getProfessionalSetting()
            .getAttributes()).getAppointmentNotificationSettingList();
    final String birthdateStr = attributes.getBirthdate();
    // A missing birthdate clears the field instead of keeping an older value.
    birthdate =
        birthdateStr != null ? LocalDateUtils.parseLocalDate(birthdateStr) : null;
    gender = Gender.fromCode(attributes.getGender());
    Integer statusCode = attributes.getStatus();
    // The status comes from the byCode lookup for the raw code, cast to ProfessionalStatus; a null
    // code is passed to the lookup as it is.
    status = (ProfessionalStatus) ProfessionalStatus.byCode.get(statusCode);
    // Without an external professional, externalEntityId keeps its previous value, unlike
    // birthdate, which is cleared.
    if (attributes.getExternalProfessional()
        != null) {
      externalEntityId = attributes.getExternalProfessional()
          .getExternalEntityId();
    }
  }

  public String getAvatarFullUrl() {
    // No separator is added, so avatarUrl must already be shaped to follow the root URL directly.
    return AppUrls.INSTANCE.getRootUrl() + avatarUrl;
  }
}
