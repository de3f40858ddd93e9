package account;

import firstappointment.feedback.FeedbackBannerSource;
import app.waterintake3.WaterIntakeLogEntity;

import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogAttributes;

import java.util.Optional;

import java.util.concurrent.Callable;

/**
 * Runs one of three unrelated jobs chosen by kind. The target must have the type that kind casts
 * to, or call throws ClassCastException. The fourth, merged branch (a config registry's "firebase"
 * entry) that nothing builds lies in SwitchCallableMergedCopies.
 */
public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MivemexAccountManager mivemexAccountManager = (MivemexAccountManager) target;
                // Optional.ofNullable turns a null account into an empty Optional.
                return Optional.ofNullable(mivemexAccountManager.loadAccount());
            case 1:
                FeedbackBannerSource feedbackBannerSource = (FeedbackBannerSource) target;
                Boolean defaultValue = Boolean.TRUE;
                return feedbackBannerSource.preferences.getBoolean(
                        "notification_preference_water_intake_notification_time_range_meal_plan", defaultValue);
            case 2:
                return new WaterIntakeLogAttributes((WaterIntakeLogEntity) target);
            default:
                throw new IllegalArgumentException();
        }
    }
}
