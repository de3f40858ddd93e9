/*
 * Food entity that can be parceled and is stored through greenDAO, with a translated name and its
 * measure list. Instances come from a Parcel, from plain values, or from a FoodResponse. The
 * measure list is filled lazily from the IxneNo DAO by food id unless a constructor has already
 * set it, and writeToParcel goes through that same lazy getter.
 */
package co.torravel.mivemex.food;

import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.mivemex.ixneno.IxneNo;
import co.torravel.mivemex.food.network.FoodResponse;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.DaoException;

import entity.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Food extends BaseEntity implements Parcelable {

    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel parcel) {
            return new Food(parcel);
        }

        @Override
        public Food[] newArray(int i) {
            return new Food[i];
        }
    };

    public String translatedName;

    /**
     * While this is null the measures are not loaded yet, and getCommonMeasures will query the
     * DAO.
     */
    public List<IxneNo> commonMeasures;

    @Override
    public final int describeContents() {
        return 0;
    }

    public Food() {}

    /**
     * The read order must mirror writeToParcel: id, then translatedName, then the measure list.
     */
    public Food(Parcel parcel) {
        id = parcel.readLong();
        translatedName = parcel.readString();
        commonMeasures = new ArrayList<>();
        parcel.readList(commonMeasures, IxneNo.class.getClassLoader());
    }

    /**
     * Leaves commonMeasures null, so the first getCommonMeasures call queries the DAO.
     */
    public Food(long id, String translatedName, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.translatedName = translatedName;
    }

    /**
     * Sets an empty, non-null list, so getCommonMeasures returns it directly and never queries the
     * DAO for this instance.
     */
    public Food(FoodResponse responseFood) {
        super(responseFood.getId(), responseFood.getCreatedAt(), responseFood.getUpdatedAt());
        translatedName = responseFood.getTranslatedName();
        commonMeasures = new ArrayList<>();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(translatedName);
        // Writes through the getter, so parceling a detached entity whose list is still null
        // throws DaoException.
        parcel.writeList(getCommonMeasures());
    }

    public final List<IxneNo> getCommonMeasures() {
        if (commonMeasures == null) {
            // Copied to a local so the null check and later use see the same session.
            final MivemexDatabase daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            daoSession.ensureReady();
            final List<IxneNo> commonMeasuresNew = daoSession.ixneNoDao.queryByFoodId(id);
            // Only the assignment is synchronized, so two threads can both run the query and the
            // last one's list is kept.
            synchronized (this) {
                commonMeasures = commonMeasuresNew;
            }
        }
        return commonMeasures;
    }
}
