package co.torravel.mivemex.patient.network;

import q.h.c.q.b;

/**
 * Wrapper around one PatientResponse; mPatient is public and may be null until set.
 */
public class SinglePatientResponse {
    @b("patient")
    public PatientResponse mPatient;

    public PatientResponse getPatient() {
        return mPatient;
    }
}
