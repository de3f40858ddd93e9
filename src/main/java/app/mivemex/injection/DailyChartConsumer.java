package app.mivemex.injection;

import androidx.lifecycle.MutableLiveData;

import app.goal.MeasurementHolder;

import app.measurement2.MeasurementChartViewModel;

/**
 * Behaviour depends on kind; target and arg must match the types that kind casts to. The
 * conversation photo (kind 0) and water intake chart (every other kind) branches stand in
 * DailyChartConsumerMergedCopies.
 */
public final class DailyChartConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public DailyChartConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 1:
                ((MutableLiveData) target).postValue((MeasurementHolder) arg);
                break;
            case 2:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
        }
    }
}
