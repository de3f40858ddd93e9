/*
 * Takes a day's water intake logs, adds up their milliliters and publishes the total as one
 * summary entity on the view model's summaryLiveData, dated with the day this consumer was built
 * for.
 */
package ui.waterintake;

import java.time.LocalDate;

import java.util.List;

import app.lambdas.LocalDateUtils;

import app.waterintake3.WaterIntakeLogEntity;

public final class WaterIntakeSumConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final WaterIntakeViewModel viewModel;
    public final LocalDate date;

    public WaterIntakeSumConsumer(WaterIntakeViewModel waterIntakeViewModel, LocalDate localDate) {
        this.viewModel = waterIntakeViewModel;
        this.date = localDate;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        WaterIntakeViewModel waterIntakeViewModel = this.viewModel;
        waterIntakeViewModel.getClass();
        double sum = list.stream().mapToDouble(new AmountToDoubleFunction()).sum();
        // A total of zero, which includes an empty list, publishes null instead of an entity. For
        // example, logs of 250 and 500 give a 750 entry. setValue needs the main thread.
        waterIntakeViewModel.summaryLiveData.setValue(sum > 0.0d ? new WaterIntakeLogEntity((float) sum, LocalDateUtils.toDate(this.date)) : null);
    }
}
