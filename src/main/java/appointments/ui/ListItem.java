/*
 * Two kinds of row share this interface. A date header has type 0 and carries its own date, and an
 * appointment has type 1 and takes its date from the appointment's begin date. These type values
 * are what the adapter switches on to pick a layout and what its diff callback compares.
 */
package appointments.ui;

import appointment.AppointmentPatient;

import app.lambdas.LocalDateUtils;

import java.time.LocalDate;

public interface ListItem {
  int getType();

  LocalDate getDate();

  final class DateHeaderItem implements ListItem {
    public final LocalDate date;

    public DateHeaderItem(LocalDate date) {
      this.date = date;
    }

    @Override
    public int getType() {
      return 0;
    }

    @Override
    public LocalDate getDate() {
      return this.date;
    }
  }

  final class AppointmentItem implements ListItem {
    public final AppointmentPatient appointment;

    public AppointmentItem(AppointmentPatient appointment) {
      this.appointment = appointment;
    }

    @Override
    public int getType() {
      return 1;
    }

    @Override
    public LocalDate getDate() {

      // The date is computed on every call, and since LocalDate has no time part, two appointments
      // on the same day at different times return equal dates.
      return LocalDateUtils.toLocalDate(appointment.appointment.beginDate);
    }
  }
}
