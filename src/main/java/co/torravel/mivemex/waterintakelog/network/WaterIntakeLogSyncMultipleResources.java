/*
 * Builds the request body for the sync call: per-log update attributes under water_intake_logs and
 * an options object with after_updated_at and show_deleted. The list is kept as the same reference
 * passed in, so changes made to it before serialization show up in the body.
 */
package co.torravel.mivemex.waterintakelog.network;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WaterIntakeLogSyncMultipleResources {

    @SerializedName("water_intake_logs")
    private final List<WaterIntakeLogUpdateAttributes> mWaterIntakeLogsAttributes;

    @SerializedName("options")
    private final WaterIntakeLogSyncMultipleOptions mOptions;

    public WaterIntakeLogSyncMultipleResources(
            List<WaterIntakeLogUpdateAttributes> waterIntakeLogsAttributes,
            Date afterUpdatedAt
    ) {
        mWaterIntakeLogsAttributes = waterIntakeLogsAttributes;
        mOptions = new WaterIntakeLogSyncMultipleOptions(afterUpdatedAt);
    }

    public WaterIntakeLogSyncMultipleOptions getOptions() {
        return mOptions;
    }

    public List<WaterIntakeLogUpdateAttributes> getWaterIntakeLogsAttributes() {
        return mWaterIntakeLogsAttributes;
    }

    public static class WaterIntakeLogSyncMultipleOptions {
        @SerializedName("after_updated_at")
        private final Date mAfterUpdatedAt;

        @SerializedName("show_deleted")
        private final boolean mShowDeleted;

        public WaterIntakeLogSyncMultipleOptions(Date afterUpdatedAt) {
            mAfterUpdatedAt = afterUpdatedAt;
            // show_deleted is fixed to true for every sync request; only afterUpdatedAt varies.
            mShowDeleted = true;
        }

        public Date getAfterUpdatedAt() {
            return mAfterUpdatedAt;
        }

        public boolean isShowDeleted() { return mShowDeleted; }
    }
}
