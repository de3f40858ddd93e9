package app.sydafen.ui;

import kotlin.jvm.functions.Function5;

import sydafen.SydaFenResultUiState;

/**
 * Reports a click on one result, using the index captured when the row was built.
 */
public final class ResultClickAction implements kotlin.jvm.functions.Function0 {
    public final Function5 onResultClick;
    public final SydaFenResultUiState result;
    public final int index;

    public ResultClickAction(Function5 onResultClick, SydaFenResultUiState result, int index) {
        this.onResultClick = onResultClick;
        this.result = result;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function5 onResultClick = this.onResultClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResultClick, "$onResultClick");
        SydaFenResultUiState result = this.result;
        Long id = result.id;
        // Positions reported on click are one-based.
        Integer position = this.index + 1;
        Boolean isBestProfessional = result.isBestProfessional;
        // Argument order must match what the Function5 receiver reads: id, position, name, rating, then
        // isBestProfessional, as ResultClickHandler does.
        onResultClick.invoke(id, position, result.name, result.rating, isBestProfessional);
        return kotlin.Unit.INSTANCE;
    }
}
