package transforms;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.measurement2.LiveDataSetter;

import co.torravel.mivemex.enums.WaterIntake;

import dao.callables.QueryCallable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

import privavex.PrivaVexRepository;

import ui.waterintake.MultiFunctionMapper;
import ui.waterintake.WaterIntakeSumConsumer;
import ui.waterintake.WaterIntakeViewModel;

import waterintake.WaterIntakeLogSyncer;

import watersync.WaterIntakeChangeNotifier;

/**
 * A Function1 of a screen's paging pipeline, chosen by kind: kind 15 loads the water-intake
 * screen's header for a selected day (the day's total, the goal in force, the unit) and gives the
 * pager's flow of that day's logs.
 */
public final class DateTransform implements Function1 {
    public final Object target;
    public final int kind;

    public DateTransform(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 15:
            default:
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel) this.target;
                LocalDate date = (LocalDate) obj;
                CompositeDisposable compositeDisposable = waterIntakeViewModel.getDisposables();
                // Each subscription is added to the view model's disposables, so clearing them
                // cancels work that is still pending.
                Disposable sum = ((WaterIntakeLogSyncer) waterIntakeViewModel.repository).sync(date)
                        .subscribe(new WaterIntakeSumConsumer(waterIntakeViewModel, date), error -> { });
                compositeDisposable.add(sum);
                PrivaVexRepository privaVexQuery = (PrivaVexRepository) waterIntakeViewModel.dataSource;
                // The goal in force that day is read on a background scheduler and observed on the
                // main thread before it reaches the view model.
                Disposable goal = Maybe.fromCallable(new QueryCallable(2, privaVexQuery, date))
                        .map(new MultiFunctionMapper(1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(intake -> waterIntakeViewModel.waterIntake.setValue((WaterIntake) intake), error -> { });
                compositeDisposable.add(goal);
                Disposable unit = waterIntakeViewModel.logSubscription
                        .subscribe(new LiveDataSetter(waterIntakeViewModel.unitOfMeasurement, 1), error -> { });
                compositeDisposable.add(unit);
                PagingConfig pagingConfig = new PagingConfig(Integer.MAX_VALUE);
                WaterIntakeChangeNotifier notifier = waterIntakeViewModel.dataChangeNotifier;
                // The date is stored before the source factory runs, so the source reads the new
                // date. The pager's flow for the given date is returned.
                return new Pager<>(pagingConfig, null, null, () -> {
                    notifier.selectedDate = date;
                    return (androidx.paging.PagingSource) notifier.changeListener.invoke();
                }).getFlow();
        }
    }
}
