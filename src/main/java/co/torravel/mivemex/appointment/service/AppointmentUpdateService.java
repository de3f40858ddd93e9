/*
 * Syncs the patient's appointments from the server into the local database. fetchData calls
 * patientService.syncGetAppointments for getPatientId(), turning each element into an Appointment
 * and, when its attributes carry one, a PaymentRequestRecord tied to the appointment id.
 * updateDatabase then swaps the stored appointment and payment request rows for these lists in one
 * transaction. onUpdateSuccess clears the alarms of the stored appointments and schedules
 * AppointmentNotificationAlarm again.
 */
package co.torravel.mivemex.appointment.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.appointment.network.AppointmentAttributes;
import co.torravel.mivemex.appointment.network.AppointmentRelationships;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.payment.network.PaymentRequestResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.ArrayList;
import java.util.List;

import p.a.a.d.Appointment;
import p.a.a.e1.g.AppComponent;
import p.a.a.e1.h.BaseSyncService;
import p.a.a.e1.l.BroadcastHelper;
import p.a.a.l0.PaymentRequestRecord;

import q.b.b.a.ServiceUtils;

public class AppointmentUpdateService extends BaseSyncService {

  /**
   * Passes this service with job id 22235 to ServiceUtils.enqueueWork.
   */
  public static void start(Context context) {
    ServiceUtils.enqueueWork(context, AppointmentUpdateService.class, context, AppointmentUpdateService.class, 22235);
  }

  public AppointmentUpdateService() {
    super();
  }

  public List<Appointment> appointments;
  public List<PaymentRequestRecord> paymentRequests;
  public PatientService patientService;
  public AppComponent repository;
  public SQLiteDatabase database;

  @Override
  public int fetchData() {
    long patientId = getPatientId();
    int status = BroadcastHelper.DONE;
    // Clearing first keeps an earlier run's results from being written again; the lists exist only
    // after onCreate.
    this.appointments.clear();
    this.paymentRequests.clear();
    try {
      List<RestElement<AppointmentAttributes, AppointmentRelationships>> data = patientService.syncGetAppointments(patientId)
        .getData();
      for (RestElement<AppointmentAttributes, AppointmentRelationships> restElement : data) {
        Appointment appointment = restElement.getModel(Appointment.class);
        PaymentRequestResponse paymentRequest = restElement.getAttributes()
          .getPaymentRequest();
        this.appointments.add(appointment);
        if (paymentRequest != null) {
          this.paymentRequests.add(new PaymentRequestRecord(paymentRequest, appointment.id));
        }
      }
    } catch (Exception e) {
      status = BroadcastHelper.ERROR;
    }
    return status;
  }

  @Override
  public String getServiceId() {
    return "service.appointment.update";
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.appointments = new ArrayList<>();
    this.paymentRequests = new ArrayList<>();
  }

  @Override
  public void updateDatabase() {
    AppComponent appComponent = this.repository;
    org.greenrobot.greendao.AbstractDao dao = appComponent.appointmentDao;
    org.greenrobot.greendao.AbstractDao dao1 = appComponent.paymentRequestDao;
    // If any delete or insert throws, the exception is passed to q.h.b.k.d.a().c and the
    // transaction ends unmarked, so SQLite rolls it back and the old rows remain.
    this.database.beginTransaction();
    try {
      // Replace all stored payment requests and appointments with the fetched ones
      dao1.e();
      dao1.n(this.paymentRequests);
      dao.e();
      dao.p(this.appointments);
      this.database.setTransactionSuccessful();
    } catch (Exception e) {
      q.h.b.k.d.a().c(e);
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void onUpdateSuccess() {
    // cancelAllAlarms reads the appointments stored at this moment; schedule then enqueues a job
    // whose scheduleAlarms cancels and sets alarms again.
    AppointmentNotificationAlarm.cancelAllAlarms(this);
    super.onUpdateSuccess();
    AppointmentNotificationAlarm.schedule(this);
  }
}
