/*
 * Keeps the local physical activity table in step with a versioned server copy. When no version
 * has been stored yet, it first seeds the table from a bundled JSON asset. fetchData then asks the
 * version service for the server version. If that version is newer than the stored one, it loads
 * the full list into mPhysicalActivities. updateDatabase writes that list in one transaction and,
 * only on commit, stores mVersion through LocalVersionStore. That stored number is what later
 * version checks compare against.
 */
package co.torravel.mivemex.physicalactivity.service;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.physicalactivity.network.PhysicalActivityAttributes;
import co.torravel.mivemex.physicalactivity.network.PhysicalActivityRelationships;
import co.torravel.mivemex.physicalactivity.network.PhysicalActivityService;
import co.torravel.mivemex.physicalactivity.network.PhysicalActivityVersionElement;
import co.torravel.mivemex.system.network.DatabaseVersionService;
import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.shared.core.common.database.AppComponent;
import app.shared.core.common.service.BaseSyncService;
import app.shared.core.common.sync.BroadcastHelper;
import app.shared.core.physicalactivity.PhysicalActivityEntity;
import app.shared.core.physicalactivity.parsing.PhysicalActivityTypeToken;
import app.shared.core.version.LocalVersionStore;
import org.greenrobot.greendao.AbstractDao;

public class PhysicalActivityUpdateService extends BaseSyncService {
	public static final int RESULT_SUCCESS = 0;

	public List<PhysicalActivityEntity> mPhysicalActivities;
	/**
	 * Starts as the stored version and is overwritten by the asset's version, then by the server's
	 * version.
	 */
	public int mVersion;

	public PhysicalActivityService mPhysicalActivityService;

	public DatabaseVersionService mDatabaseVersionService;

	public LocalVersionStore mLocalVersionStore;


	@Override
	public void onCreate() {
		super.onCreate();
		this.mLocalVersionStore = new LocalVersionStore(this);
		this.mVersion = this.mLocalVersionStore.getVersion();
		mPhysicalActivities = new ArrayList<PhysicalActivityEntity>();
	}

	@Override
	public void onUpdateSuccess() {
		super.onUpdateSuccess();
	}

	/**
	 * Replaces the list rather than appending to it, so entries parsed from the bundled asset are
	 * not carried into this load. Any exception, including a null response, yields FAILURE.
	 */
	public final int loadPhysicalActivities() {
		int syncResult = BroadcastHelper.SUCCESS;
		try {
			List<RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships>> activities = mPhysicalActivityService.syncGetPhysicalActivities().getData();
			mPhysicalActivities = new ArrayList<>();
			for (RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships> activity : activities) {
				PhysicalActivityEntity physicalActivityEntity = activity.getModel(PhysicalActivityEntity.class);
				mPhysicalActivities.add(physicalActivityEntity);
			}
		} catch (Exception e) {
			syncResult = BroadcastHelper.FAILURE;
		}
		return syncResult;
	}

	@Override
	public int fetchData() {
		// Runs when the stored version is 0 or below, that is, before any write has committed.
		if (!(this.mLocalVersionStore.getVersion() > 0)) {
			try {
				InputStream in = getAssets().open("physicalActivity.json");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Copies the whole asset in 8 KB chunks before decoding it as UTF-8.
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
				in.close();
				String file = out.toString("UTF-8");

				// PhysicalActivityTypeToken supplies the Type that Gson parses the asset into.
				Type element = new PhysicalActivityTypeToken(this).type;
				PhysicalActivityVersionElement activities = new Gson().fromJson(file, element);

				mVersion = activities.getVersion();
				for (RestElement<PhysicalActivityAttributes, PhysicalActivityRelationships> activity : activities.getPhysicalActivities()) {
					PhysicalActivityEntity physicalActivityEntity = activity.getModel(PhysicalActivityEntity.class);
					mPhysicalActivities.add(physicalActivityEntity);
				}
				// Writes the asset at once, and on commit stores its version, so the comparison
				// below uses it. For example, if the asset is version 3 and the server reports 5,
				// the server list is loaded; if the server reports 3, the result is NO_CHANGES.
				updateDatabase();
			} catch (IOException e) {
				// without the bundled data the remote version check still runs
			}
		}

		try {
			int version = mDatabaseVersionService.syncGetDatabaseVersions().getVersion();

			// Set before the comparison, so a later updateDatabase stores the server's number, not
			// the asset's.
			mVersion = version;
			if ((version > this.mLocalVersionStore.getVersion()) ? true : false) {
				return loadPhysicalActivities();
			} else {
				return BroadcastHelper.NO_CHANGES;
			}
		} catch (Exception e) {
			// A failed version request yields FAILURE even when seeding from the asset succeeded.
			return BroadcastHelper.FAILURE;
		}
	}

	@Override
	public void updateDatabase() {
		AppComponent appComponent = ((Application) getApplicationContext()).getAppComponent();
		SQLiteDatabase db = appComponent.database;
		AbstractDao physicalActivityDao = appComponent.physicalActivityDao;
		// Records whether setTransactionSuccessful was reached, because the version must not be
		// saved after a rollback.
		boolean committed = false;
		db.beginTransaction();
		try {
			physicalActivityDao.e();
			physicalActivityDao.n(mPhysicalActivities);
			db.setTransactionSuccessful();
			committed = true;
		} catch (Exception e) {
			// the transaction is left unmarked and gets rolled back
		} finally {
			db.endTransaction();
			// Runs after the transaction ends, and stores the version only when it committed.
			if (committed) {
				this.mLocalVersionStore.setVersion(this.mVersion);
			}
		}
	}

	@Override
	public String getServiceId() {
		return "service.physical_activity.update";
	}
}
