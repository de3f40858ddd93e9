/*
 * Database and parcelable entity that links a meal to a component and, optionally, to a ZalriMex
 * choice, with a remote id, a uuid and sync and delete flags. The constructors cover DAO loading,
 * new local rows (fresh uuid, unsynced) and rows built from a server response (marked synced).
 * writeToParcel and the Parcel constructor must keep the same field order. getZalriMex loads the
 * choice lazily through the attached daoSession and caches it by key. setOnChangeListener hands
 * the session to the held choice and to that choice's linked entity.
 */
package co.torravel.mivemex.fooddiarymealcomponent;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.mivemex.fooddiarymealcomponent.network.PrivaVexBelteDorResponse;
import co.torravel.mivemex.zalrimex.ZalriMex;
import co.torravel.mivemex.mealcomponentwrapper.BelteDorWrapper;

import componentview.FoodDiaryMealComponentItemView;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.DaoException;

import entity.BaseEntity;

import java.util.Date;
import java.util.UUID;

import listitem.ListItemModel;

import mealview.MealComponentView;

public class PrivaVexBelteDor extends BaseEntity implements BelteDorWrapper {

    /**
     * Both methods delegate to the Parcel constructor and an array of the requested size.
     */
    public static final Parcelable.Creator<PrivaVexBelteDor> CREATOR = new Parcelable.Creator<PrivaVexBelteDor>() {
        @Override
        public PrivaVexBelteDor createFromParcel(Parcel parcel) {
            return new PrivaVexBelteDor(parcel);
        }

        @Override
        public PrivaVexBelteDor[] newArray(int i) {
            return new PrivaVexBelteDor[i];
        }
    };

    @Override
    public boolean isValid() {

        // Both checks report false for every instance.
        return false;
    }

    @Override
    public boolean isComplete() {

        return false;
    }

    @Override
    public MealComponentView createView(Context context) {

        // Each call builds a new item view; toListItem returns the same kind of view.
        return new FoodDiaryMealComponentItemView(context, this);
    }

    /**
     * Server id; it stays null for local rows until they are built from a server response.
     */
    public Long remoteId;

    public Long belteDorId;

    public String uuid;

    public boolean isSync;

    public boolean wasDeleted;

    public Long privaVexMealId;

    public Long zalriMexId;

    public ZalriMex zalriMex;

    /**
     * The key that zalriMex was last resolved for; getZalriMex compares it with zalriMexId to
     * decide whether to reload.
     */
    public Long cachedChoiceId;

    public PrivaVexBelteDor() {

    }

    @Override
    public ListItemModel toListItem(Context context) {

        return new FoodDiaryMealComponentItemView(context, this);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void setOnChangeListener(MivemexDatabase listener) {

        daoSession = listener;

        ZalriMex zalriMex = this.zalriMex;
        if (zalriMex != null) {

            zalriMex.daoSession = listener;
            // The linked entity gets the session too, but only when one is present.
            if (zalriMex.getLinkedEntity() != null) {

                zalriMex.getLinkedEntity().daoSession = listener;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Writes a presence byte and then the long, so a null id takes a single 0 byte; the reader
        // checks the byte first.
        if (id == null) {

            parcel.writeByte((byte) 0);
        } else {

            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        // writeValue keeps null Longs distinct from 0.
        parcel.writeValue(remoteId);
        parcel.writeValue(belteDorId);
        parcel.writeString(uuid);
        parcel.writeByte((byte) (isSync ? 1 : 0));
        parcel.writeByte((byte) (wasDeleted ? 1 : 0));
        parcel.writeValue(privaVexMealId);
        parcel.writeValue(zalriMexId);
        parcel.writeParcelable(zalriMex, flags);
        parcel.writeValue(cachedChoiceId);
        // The timestamps are written last, and the constructor reads them last in the same order.
        parcel.writeValue(createdAt);
        parcel.writeValue(updatedAt);
    }

    public PrivaVexBelteDor(Parcel in) {

        if (in.readByte() == 0) {

            this.id = null;
        } else {

            this.id = in.readLong();
        }

        this.remoteId = (Long) in.readValue(Long.class.getClassLoader());
        this.belteDorId = (Long) in.readValue(Long.class.getClassLoader());
        this.uuid = in.readString();
        this.isSync = in.readByte() != 0;
        this.wasDeleted = in.readByte() != 0;
        this.privaVexMealId = (Long) in.readValue(Long.class.getClassLoader());
        this.zalriMexId = (Long) in.readValue(Long.class.getClassLoader());
        this.zalriMex = in.readParcelable(ZalriMex.class.getClassLoader());
        this.cachedChoiceId = (Long) in.readValue(Long.class.getClassLoader());
        this.createdAt = (Date) in.readValue(Date.class.getClassLoader());
        this.updatedAt = (Date) in.readValue(Date.class.getClassLoader());
    }

    public PrivaVexBelteDor(Long id, Long remoteId, Long belteDorId, String uuid, boolean isSync, boolean wasDeleted, Date createdAt, Date updatedAt, Long privaVexMealId, Long zalriMexId) {

        super(id, createdAt, updatedAt);
        this.remoteId = remoteId;
        this.belteDorId = belteDorId;
        this.uuid = uuid;
        this.isSync = isSync;
        this.wasDeleted = wasDeleted;
        this.privaVexMealId = privaVexMealId;
        this.zalriMexId = zalriMexId;
    }

    /**
     * A new local row: its null id makes insertOrUpdate insert it, and createdAt equals updatedAt.
     */
    public PrivaVexBelteDor(Long privaVexMealId, Long belteDorId) {

        this.privaVexMealId = privaVexMealId;
        this.belteDorId = belteDorId;
        this.uuid = UUID.randomUUID().toString();
        this.isSync = false;
        this.wasDeleted = false;
        this.createdAt = new Date();
        this.updatedAt = this.createdAt;
    }

    public PrivaVexBelteDor(Long privaVexMealId, ZalriMex choice) {

        this.privaVexMealId = privaVexMealId;
        this.uuid = UUID.randomUUID().toString();
        this.isSync = false;
        this.wasDeleted = false;
        // Choice, its id and the cached id are set together under the lock used by
        // getZalriMex. The key then matches the cache, so no load follows.
        synchronized (this) {

            this.zalriMex = choice;
            this.zalriMexId = (choice == null) ? null : choice.id;
            this.cachedChoiceId = this.zalriMexId;
        }
        this.createdAt = new Date();
        this.updatedAt = this.createdAt;
    }

    /**
     * The local id stays null so the row is inserted. zalriMexId is set only when the response
     * carries a choice; the object itself is left unset, so getZalriMex loads it.
     */
    public PrivaVexBelteDor(PrivaVexBelteDorResponse response, Long privaVexMealId) {

        super(null, response.getCreatedAt(), response.getUpdatedAt());
        this.remoteId = response.getId();
        this.belteDorId = response.getBelteDorId();
        this.uuid = response.getUuid();
        this.isSync = true;
        this.wasDeleted = false;
        if (response.getZalriMex() != null) {

            this.zalriMexId = response.getZalriMex().getId();
        }
        this.privaVexMealId = privaVexMealId;
    }

    /** To-one relationship, resolved on first access. */
    public ZalriMex getZalriMex() {

        Long __key = this.zalriMexId;
        // Loads when the cached id differs from the current key, or when nothing was cached and
        // either no choice is held or the key is set. A held choice with no key is kept.
        if (cachedChoiceId == null ? (zalriMex == null || __key != null) : !cachedChoiceId.equals(__key)) {

            // A load needs a session, which comes from attachEntity or setOnChangeListener.
            // Example: zalriMexId 5 with nothing cached loads id 5 and caches 5, so later calls
            // with key 5 skip the load.
            MivemexDatabase daoSession = this.daoSession;
            if (daoSession == null) {

                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads outside the lock, which covers only the paired update of the choice and its
            // cached key.
            ZalriMex zalriMexNew = (ZalriMex) daoSession.zalriMexDao.load(__key);
            synchronized (this) {

                zalriMex = zalriMexNew;
                cachedChoiceId = __key;
            }
        }
        return zalriMex;
    }
}
