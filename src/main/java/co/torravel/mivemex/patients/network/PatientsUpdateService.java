/*
 * Downloads one page of patients per job and writes it to the local database in a single
 * transaction. On page 1 it also downloads every page of workplaces and tags first. startService
 * queues a job whose extras carry the page number, and onHandleWork reads it into mPageNumber,
 * which both fetchData and updateDatabase branch on. fetchData clears and refills the four list
 * fields from the network services, and updateDatabase writes whatever they hold. Only page 1
 * broadcasts the server's total page count.
 */
package co.torravel.mivemex.patients.network;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.patient.network.PatientResponse;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.tag.network.TagResponse;
import co.torravel.mivemex.tag.network.TagService;
import co.torravel.mivemex.tag.network.TagsResponse;
import co.torravel.mivemex.workplace.network.WorkplaceResponse;
import co.torravel.mivemex.workplace.network.WorkplaceService;
import co.torravel.mivemex.workplace.network.WorkplacesResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.shared.core.common.database.AppComponent;
import app.shared.core.common.service.BaseSyncService;
import app.shared.core.common.sync.BroadcastHelper;
import app.shared.core.patient.AppSettings;
import app.shared.core.patient.PatientTag;
import app.shared.core.tag.Tag;
import app.shared.core.workplace.Workplace;
import org.greenrobot.greendao.AbstractDao;

public class PatientsUpdateService extends BaseSyncService {

	/**
	 * JobIntentService.enqueueWork expects the same job ID every time work is queued for this
	 * class.
	 */
	private static final int JOB_ID = 22261;

	private static final String LOG_TAG = "PatientsUService";

	public static final String SERVICE_ID = "service.patients.update";

	/**
	 * Used as the extras key both for the page number a job receives and for the total page count
	 * it broadcasts.
	 */
	public static final String PAGE_NUMBER = SERVICE_ID + ".page_number";
	/**
	 * Action string of the local broadcast that carries the total page count.
	 */
	public static final String PAGE_NUMBER_ID = SERVICE_ID + ".page_number_id";

	/**
	 * These lists live on the service instance, so they outlast a single job; fetchData clears
	 * them at its start.
	 */
	private List<AppSettings> mPatients;
	private List<PatientTag> mTaggedPatients;
	private List<Tag> mTags;
	private List<Workplace> mWorkplaces;
	private int mPageNumber;
	/**
	 * True only for page 1, the only job that reports the total page count.
	 */
	private boolean mSendTotalPages;

	private int mCurrentWorkplacePage;
	private int mCurrentTagPage;

	/**
	 * Sent only with the patient request; the workplace and tag requests take just a page number.
	 */
	public static final int PAGE_SIZE = 20;

	/**
	 * Public so the members injector can assign it directly.
	 */
	public PatientService mPatientService;
	public WorkplaceService mWorkplaceService;
	public TagService mTagService;

	@Override
	public void onCreate() {
		super.onCreate();
		mPatients = new ArrayList<>();
		mWorkplaces = new ArrayList<>();
		mTags = new ArrayList<>();
		mTaggedPatients = new ArrayList<>();
		// Workplace and tag paging is 1-based. The fetch methods put these back to 1 after the
		// last page or a failed one, so the next page-1 job starts over.
		mCurrentWorkplacePage = 1;
		mCurrentTagPage = 1;
	}

	@Override
	public void onHandleWork(Intent intent) {
		Bundle b = intent.getExtras();
		// With no extras the page defaults to 1. If extras exist but lack PAGE_NUMBER,
		// Bundle.getInt returns 0, so this job neither broadcasts the total nor fetches workplaces
		// and tags.
		mPageNumber = 1;
		if (b != null && !b.isEmpty()) {
			mPageNumber = b.getInt(PAGE_NUMBER);
		}
		mSendTotalPages = (mPageNumber == 1);
		// Both fields are set before the base class takes the intent, so they already reflect this
		// job.
		super.onHandleWork(intent);
	}

	/**
	 * Calls itself once per remaining page and appends to mWorkplaces. With 3 total pages it reads
	 * pages 1, 2 and 3, then resets the counter to 1. Any exception on any page, including a null
	 * response, yields FAILURE and also resets the counter.
	 */
	private int fetchWorkplaces() {
		int syncResult = BroadcastHelper.SUCCESS;
		try {
			WorkplacesResponse response = mWorkplaceService.syncGetWorkplaces(mCurrentWorkplacePage);
			for (WorkplaceResponse workplace : response.getWorkplaces()) {
				Workplace entity = new Workplace(workplace);
				mWorkplaces.add(entity);
			}
			int totalPages = response.getMeta().getTotalPages();
			if (mCurrentWorkplacePage < totalPages) {
				mCurrentWorkplacePage++;
				syncResult = fetchWorkplaces();
			} else {
				mCurrentWorkplacePage = 1;
			}
		} catch (Exception e) {
			syncResult = BroadcastHelper.FAILURE;
			mCurrentWorkplacePage = 1;
		}
		return syncResult;
	}

	/**
	 * Same paging and reset rules as fetchWorkplaces, but through mTagService into mTags.
	 */
	private int fetchTags() {
		int syncResult = BroadcastHelper.SUCCESS;
		try {
			TagsResponse tagsResponse = mTagService.syncGetTags(mCurrentTagPage);
			for (TagResponse tagResponse : tagsResponse.getTags()) {
				Tag tag = new Tag(tagResponse);
				mTags.add(tag);
			}
			int totalPages = tagsResponse.getMeta().getTotalPages();
			if (mCurrentTagPage < totalPages) {
				mCurrentTagPage++;
				syncResult = fetchTags();
			} else {
				mCurrentTagPage = 1;
			}
		} catch (Exception e) {
			syncResult = BroadcastHelper.FAILURE;
			mCurrentTagPage = 1;
		}
		return syncResult;
	}

	/**
	 * Reads a single page of PAGE_SIZE patients and turns each tag id on a patient into a
	 * PatientTag row. For example, two patients with 3 and 0 tags add 2 AppSettings entries and 3
	 * PatientTag entries.
	 */
	private int fetchPatients() {
		int syncResult = BroadcastHelper.SUCCESS;
		try {
			PatientsResponse response = mPatientService.syncGetPatients(mPageNumber, PAGE_SIZE);

			for (PatientResponse patient : response.getPatients()) {
				AppSettings entity = new AppSettings(patient);
				mPatients.add(entity);
				for (TagResponse tag : patient.getTags()) {
					// Links each tag by entity.id, the id held by the AppSettings built from this
					// patient.
					mTaggedPatients.add(new PatientTag(entity.id, tag.getId()));
				}
			}

			if (mSendTotalPages) {
				sendPageNumberToActivity(response.getMeta().getTotalPages());
			}
		} catch (Exception e) {
			syncResult = BroadcastHelper.FAILURE;
		}
		return syncResult;
	}

	private void sendPageNumberToActivity(int pages) {
		Intent intent = new Intent(PAGE_NUMBER_ID);
		intent.putExtra(PAGE_NUMBER, pages);
		// LocalBroadcastManager delivers the broadcast only inside this app's process.
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	public int fetchData() {
		int syncResult = BroadcastHelper.SUCCESS;
		// Without this, a page 2 job on the same instance would write page 1's rows a second time.
		mPatients.clear();
		mWorkplaces.clear();
		mTags.clear();
		mTaggedPatients.clear();
		// The else-if means that if workplaces fail, tags are not requested. Patients are fetched
		// either way, so page 1 can end with FAILURE and still have patient rows to write.
		if (mPageNumber == 1) {
			if (fetchWorkplaces() != BroadcastHelper.SUCCESS) {
				syncResult = BroadcastHelper.FAILURE;
			} else if (fetchTags() != BroadcastHelper.SUCCESS) {
				syncResult = BroadcastHelper.FAILURE;
			}
		}
		// Any failed step makes the whole result FAILURE. A successful step does not restore
		// SUCCESS once it is lost.
		if (fetchPatients() != BroadcastHelper.SUCCESS) {
			syncResult = BroadcastHelper.FAILURE;
		}
		return syncResult;
	}

	@Override
	public void updateDatabase() {
		AppComponent appComponent = ((Application) getApplication()).getAppComponent();
		SQLiteDatabase db = appComponent.database;
		AbstractDao patientDao = appComponent.patientDao;
		AbstractDao workplaceDao = appComponent.workplaceDao;
		AbstractDao tagDao = appComponent.tagDao;
		AbstractDao patientTagDao = appComponent.patientTagDao;
		db.beginTransaction();
		try {
			// Only page 1 makes these four calls before writing. Later pages go straight to the
			// writes below.
			if (mPageNumber == 1) {
				workplaceDao.e();
				tagDao.e();
				patientDao.e();
				patientTagDao.e();
			}
			// All four writes share one transaction, so an exception in any of them rolls back
			// every DAO call made since beginTransaction.
			workplaceDao.p(mWorkplaces);
			tagDao.p(mTags);
			patientDao.p(mPatients);
			patientTagDao.p(mTaggedPatients);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// the transaction is left unmarked and gets rolled back
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public String getServiceId() {
		return SERVICE_ID;
	}

	/**
	 * Queues the page as job work; PAGE_NUMBER is the key onHandleWork reads back.
	 */
	public static void startService(Context context, int pageNumber) {
		Intent intent = new Intent(context, PatientsUpdateService.class);
		intent.putExtra(PAGE_NUMBER, pageNumber);
		JobIntentService.enqueueWork(context, PatientsUpdateService.class, JOB_ID, intent);
	}

}
