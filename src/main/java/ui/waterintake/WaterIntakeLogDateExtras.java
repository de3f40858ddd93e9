/*
 * Reads the Date that a result intent carries under result_water_intake_log_date; this typed
 * overload needs Android API 33 or later.
 */
package ui.waterintake;

import android.content.Intent;

import java.io.Serializable;
import java.util.Date;

public final class WaterIntakeLogDateExtras {

    public static Serializable getWaterIntakeLogDate(Intent intent) {
        return intent.getSerializableExtra("result_water_intake_log_date", Date.class);
    }
}
