package co.torravel.mivemex.patient.data.local;

import android.content.Context;

import co.torravel.mivemex.Application;

/**
 * One row of the TAGGED_PATIENT table: a tag given to a patient. The id is set when the row is
 * inserted.
 */
public final class PatientTagLink {
    public Long id;
    public Long patientId;
    public Long tagId;

    public PatientTagLink(Long patientId, Long tagId) {
        this.patientId = patientId;
        this.tagId = tagId;
    }

    /** Stores the link in the TAGGED_PATIENT table; the row's id is set on insert. */
    public static void save(Context context, PatientTagLink link) {
        ((Application) context.getApplicationContext()).getSession().taggedPatientDao.insert(link);
    }
}
