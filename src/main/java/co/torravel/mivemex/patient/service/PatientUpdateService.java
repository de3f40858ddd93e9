/*
 * Refreshes one patient from the server in the background for a professional user and mirrors the
 * result into the local database. onHandleWork reads the patient id and an optional conversation
 * id from the intent, then hands the work to the base class. getTaskType fetches the patient, maps
 * it to a local entity, and collects its tags into fields. It then broadcasts a result code under
 * the task tag; on a 404 it deletes the patient, its tag links and its conversations locally
 * instead. onTaskStart writes the held patient and tags in one transaction, so it only has
 * something to save after getTaskType has filled patientRecord.
 */
package co.torravel.mivemex.patient.service;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.torravel.mivemex.Application;
import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.local.TaggedPatientDao;
import co.torravel.mivemex.patient.data.network.ProfessionalPatientResponse;
import co.torravel.mivemex.patient.data.network.SingleProfessionalPatientResponse;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.tag.network.TagResponse;
import co.torravel.mivemex.patient.data.local.PatientDao;
import app.database2.MivemexDatabase;
import co.torravel.mivemex.patient.data.local.PatientTagLink;
import mapper.PatientMappers;
import app.patient.service.PatientUpdateServiceBase;
import app.tag.TagEntity;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class PatientUpdateService extends PatientUpdateServiceBase {

    public static final int DEFAULT_RESULT = 0;

    /**
     * Never assigned in this class; it must be set before getTaskType calls it.
     */
    public PatientService patientService;

    /**
     * These three fields carry the fetch result from getTaskType to onTaskStart on the same
     * instance.
     */
    public Long patientId;
    /**
     * Assigned only after the fetch and mapping succeed; while it is null, onTaskStart saves
     * nothing.
     */
    public PatientEntity patientRecord;
    public ArrayList<TagEntity> tags;

    /**
     * Optional; it is echoed in the result broadcast only when the starting intent carried it.
     */
    public String conversationId;

    @Override
    public final void onHandleWork(Intent intent) {
        // Without a session, nothing runs, not even the base class work.
        if(tracker.loadSession() != null) {
            // Ids are read only for professionals; for other users, getTaskType returns 2 without
            // fetching or broadcasting.
            if(tracker.getUserType() == UserType.PROFESSIONAL) {
                // Falls back to -1 when the extra is absent, so the fetch is made for id -1.
                patientId = intent.getLongExtra("service.patient.update_extra_patient_id",-1);
                conversationId = intent.getStringExtra("service.patient.update_extra_conversation_id");
            }
            super.onHandleWork(intent);
        }
    }

    /**
     * Fetches the patient and its tags and keeps them for saving.
     * When the server answers 404 the patient is removed locally.
     *
     * Broadcasts and returns the result code: 1 on success, 0 on failure
     * and 2 otherwise, e.g. when the patient was removed.
     */
    @Override
    public final int getTaskType() {
        if(tracker.getUserType() == UserType.PROFESSIONAL) {
            // Reset on every run, so tags left over from an earlier patient are never saved again.
            tags = new ArrayList<>();
            // Starts at 2 because the 404 branch does not assign it, so a removed patient reports
            // 2.
            int ret = 2;
            try {
                SingleProfessionalPatientResponse singlePatientResponse = patientService.syncGetPatientShow(patientId);
                ProfessionalPatientResponse patientResponse = singlePatientResponse.getPatient();
                // The response passes through the domain model before becoming the local entity
                // that onTaskStart stores.
                patientRecord = PatientMappers.toLocalPatient(PatientMappers.toDomainPatient(patientResponse));
                for (TagResponse tag : patientResponse.getTags()) {
                    TagEntity tagEntity = new TagEntity(tag.getName(), tag.getId());
                    tags.add(tagEntity);
                }
                ret = 1;
            } catch (Exception e) {
                // A 404 means the patient no longer exists, so it is removed locally.
                if(e instanceof RetrofitError) {
                    RetrofitError retrofitError = (RetrofitError) e;
                    // A RetrofitError without a response, such as a network failure, has no status
                    // to check and counts as failure (0).
                    if(retrofitError.getResponse()!=null && retrofitError.getResponse().getStatus() == 404) {
                        deletePatient(patientId);
                    } else {
                        ret = 0;
                    }
                } else {
                    ret = 0;
                }
            }

            // The action is getTaskTag, the same action PatientActivity's UpdateReceiver registers
            // for.
            Intent intent = new Intent(getTaskTag());
            intent.putExtra("service.result_code", ret);
            // The id is echoed so a receiver can tell which patient the result belongs to.
            intent.putExtra("service.patient.update_extra_patient_id",patientId);
            if(conversationId != null) {
                intent.putExtra("service.patient.update_extra_conversation_id",conversationId);
            }
            LocalBroadcastManager
                    .getInstance(this)
                    .sendBroadcast(intent);

            return ret;
        }
        // Non-professional users get 2 with no broadcast and no fetch.
        return 2;
    }

    /**
     * Deletes the patient's tag links, then its conversations, then its row, all in one
     * transaction. If any step throws, the error is printed and the transaction ends unmarked, so
     * none of the deletions are committed.
     */
    private void deletePatient(Long patientId) {
        final Application application = (Application) getApplicationContext();
        final MivemexDatabase mivemexDatabase = application.getSession();
        SQLiteDatabase db = (SQLiteDatabase) mivemexDatabase.getDatabase().getRawDatabase();
        PatientDao patientDao = mivemexDatabase.patientDao;
        TaggedPatientDao taggedPatientDao = mivemexDatabase.taggedPatientDao;
        ConversationDao conversationDao = mivemexDatabase.conversationDao;
        db.beginTransaction();
        try {
            taggedPatientDao.deleteByPatientId(patientId);
            conversationDao.deleteByPatientId(patientId);
            patientDao.deleteByKey(patientId);
            mivemexDatabase.clear();
            db.setTransactionSuccessful();
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final String getTaskTag() {
        return "service.patient.update";
    }

    /**
     * Saves for professionals only, and only when getTaskType produced a patient. It drops the
     * patient's old tag links, replaces the patient row, then stores each tag and a link from the
     * patient to it.
     */
    @Override
    public final void onTaskStart() {
        if(tracker.getUserType() == UserType.PROFESSIONAL && patientRecord != null) {
            final Application application = (Application) getApplicationContext();
            final MivemexDatabase mivemexDatabase = application.getSession();
            SQLiteDatabase db = (SQLiteDatabase) mivemexDatabase.getDatabase().getRawDatabase();
            // All writes commit together, so a failure cannot leave the patient without its links.
            db.beginTransaction();
            try {
                final Long patientId = patientRecord.recordId;
                // Old links go first, so a tag removed on the server does not stay attached
                // locally.
                mivemexDatabase.taggedPatientDao.deleteByPatientId(patientId);

                PatientDao patientDao = application.getSession().patientDao;
                patientDao.insertOrReplace(patientRecord);
                // Tags are written one at a time, each followed by its link built from the
                // patient's and the tag's record ids.
                for(TagEntity tag : tags) {
                    application.getSession().tagDao.insertOrReplaceInTx(new TagEntity[]{tag});
                    PatientTagLink.save(this,new PatientTagLink(patientRecord.recordId,tag.recordId));
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // The error is only printed; the transaction is left unmarked, and nothing here
                // reports the failure back.
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }
}
