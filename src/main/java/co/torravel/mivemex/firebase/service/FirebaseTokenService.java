/*
 * Sends the device's Firebase token to the server for the signed-in user. onHandleWork fetches it
 * with getFirebaseToken and posts it to the professional or the patient endpoint according to the
 * session's role. It uses session and the two service fields, which must be set before it runs.
 */
package co.torravel.mivemex.firebase.service;

import android.content.Context;
import android.content.Intent;

import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.professional.network.ProfessionalService;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ExecutionException;

import l.c0.y_2;
import l.i.a.f;

import p.a.a.b.b.AccountManager;
import p.a.a.m.FirebaseTokenRequest;

import q.h.b.p.o_2;
import q.h.b.p.w_2;

public class FirebaseTokenService extends f {

    public AccountManager session;
    public PatientService patientService;
    public ProfessionalService professionalService;

    public static void enqueue(Context context) {
        q.b.b.a.a_2.t(context, FirebaseTokenService.class, context, FirebaseTokenService.class, 22249);
    }

    public final String getFirebaseToken() throws InterruptedException, ExecutionException {
        w_2 i = FirebaseInstanceId.i;
        q.h.a.d.n.g<o_2> tokenTask = FirebaseInstanceId.getInstance(q.h.b.c.c()).f();
        q.h.a.d.d.l.s.a_2.e(tokenTask);
        // The task's result is read through i(); when it is null the method returns null, and
        // onHandleWork posts nothing.
        o_2 result = tokenTask.i();
        if (result != null) {
            return result.a();
        }
        return null;
    }

    @Override
    public void onHandleWork(Intent intent) {
        // Both checks must pass; otherwise the run ends without contacting the server.
        if (y_2.b0(this) && session.isLoggedIn()) {
            try {
                String token = getFirebaseToken();
                if (token != null) {
                    FirebaseTokenRequest requestFirebaseToken = new FirebaseTokenRequest(token);
                    if (session.isProfessional()) {
                        // The same role check picks the id, so a professional's token goes under
                        // professionalId and everyone else's under patientId.
                        long id = session.getUser().professionalId;
                        professionalService.syncPostToken(id, requestFirebaseToken);
                    } else {
                        long id = session.getUser().patientId;
                        patientService.syncPostToken(id, requestFirebaseToken);
                    }
                }
            } catch (InterruptedException | ExecutionException e) {
                // Failures are only printed, and the token is not retried in this run.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        q.h.a.d.d.l.s.a_2.s0(this);
        super.onCreate();
    }
}
