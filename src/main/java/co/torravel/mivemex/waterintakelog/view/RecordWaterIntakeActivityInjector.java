package co.torravel.mivemex.waterintakelog.view;

/**
 * HiltRecordWaterIntakeActivity casts the activity's component to this type before injecting
 * RecordWaterIntakeActivity.
 */
public interface RecordWaterIntakeActivityInjector {
    void injectRecordWaterIntakeActivity(RecordWaterIntakeActivity recordWaterIntakeActivity);
}
