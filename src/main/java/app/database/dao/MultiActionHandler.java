package app.database.dao;

import appointments.ui.AppointmentsViewModel;
import appointments.ui.ItemChangeMapper;
import app.dialog.ScreenLambda;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;
import androidx.paging.TerminalSeparatorType;

import io.reactivex.rxjava3.core.Maybe;

import kotlin.jvm.functions.Function2;


// One function object shared by several callers; caseId picks the behaviour and target is the captured receiver.
// Case 5, the appointments page's paging map, stands here; the other cases stand in MultiActionHandlerMergedCopies.
public final class MultiActionHandler implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final Object target;

    public MultiActionHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Each case casts target and obj to fixed types, so a caseId paired with the wrong target or
     * argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            default: {
                AppointmentsViewModel viewModel = (AppointmentsViewModel) this.target;
                PagingData pagingData = (PagingData) obj;
                ScreenLambda itemMapper = new ScreenLambda(12);
                // Each appointment becomes its one-item list, mapped in the collecting thread.
                PagingData mappedData = PagingDataTransforms.flatMap(pagingData, Runnable::run, itemMapper);
                ItemChangeMapper separatorMapper = new ItemChangeMapper(viewModel);
                // The separator mapper answers at once with a Maybe: a header, or none.
                Function2 separatorGenerator = (before, after) -> ((Maybe) separatorMapper.invoke(before, after)).blockingGet();
                return PagingDataTransforms.insertSeparators(mappedData, TerminalSeparatorType.FULLY_COMPLETE, Runnable::run, separatorGenerator);
            }
        }
    }
}
