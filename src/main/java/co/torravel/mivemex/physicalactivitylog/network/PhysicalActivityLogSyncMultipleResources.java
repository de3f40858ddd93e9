/*
 * Request body for a batch log sync; Gson writes the update entries under activities_to_sync.
 */
package co.torravel.mivemex.physicalactivitylog.network;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityLogSyncMultipleResources {
    @SerializedName("activities_to_sync")
    private List<PhysicalActivityLogUpdateAttributes> mPhysicalActivitiesLogsAttributes;

    /**
     * Starts with an empty list, so needToSync is false until entries are set.
     */
    public PhysicalActivityLogSyncMultipleResources() {
        mPhysicalActivitiesLogsAttributes = new ArrayList<>();
    }

    public List<PhysicalActivityLogUpdateAttributes> getPhysicalActivitiesLogsAttributes() {
        return mPhysicalActivitiesLogsAttributes;
    }

    /**
     * True only when at least one entry is queued; an empty list means no upload request is
     * needed.
     */
    public boolean needToSync() {
        return getPhysicalActivitiesLogsAttributes().size() > 0;
    }

    public void setPhysicalActivitiesLogsAttributes
            (List<PhysicalActivityLogUpdateAttributes> physicalActivitiesLogsAttributes) {
        this.mPhysicalActivitiesLogsAttributes = physicalActivitiesLogsAttributes;
    }

    /**
     * Stores the given list reference itself rather than a copy.
     */
    public PhysicalActivityLogSyncMultipleResources(List<PhysicalActivityLogUpdateAttributes> physicalActivitiesLogsAttributes) {
        this.mPhysicalActivitiesLogsAttributes = physicalActivitiesLogsAttributes;
    }
}
