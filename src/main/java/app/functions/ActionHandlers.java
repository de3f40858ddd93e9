package app.functions;

import androidx.activity.result.ActivityResultCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import app.lambdas.LocalDateUtils;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import java.util.Date;

/**
 * kind selects the branch in onActivityResult. target must match the type the called method casts
 * to. Here it is the water-intake screen's result of the record screen (kind 9); the other callbacks
 * merged into this class stand in ActionHandlersMergedCopies until their builders join the build.
 */
public final class ActionHandlers implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActionHandlers(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                WaterIntakeActivity waterIntakeActivity = (WaterIntakeActivity) target;
                ActivityResult activityResult = (ActivityResult) obj;
                waterIntakeActivity.getClass();
                // Any code but RESULT_OK, a null intent or a null date changes nothing.
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = activityResult.getData();
                if (intent == null) {
                    return;
                }
                Date date;
                // API 33 and newer read the typed extra. Older versions use the untyped
                // getSerializableExtra with "result_water_intake_log_date".
                if (Build.VERSION.SDK_INT >= 33) {
                    date = intent.getSerializableExtra("result_water_intake_log_date", Date.class);
                } else {
                    date = (Date) intent.getSerializableExtra("result_water_intake_log_date");
                }
                if (date != null) {
                    waterIntakeActivity.viewModel.selectDate(LocalDateUtils.toLocalDate(date));
                    return;
                }
                return;
        }
    }
}
