package app.sydafen.ui;

import ji.s_2;

import sydafen.SydaFenResultUiState;

/**
 * Reports a click on one result, using the index captured when the row was built.
 */
public final class ResultClickAction implements kotlin.jvm.functions.Function0 {
    public final s_2 onResultClick;
    public final SydaFenResultUiState result;
    public final int index;

    public ResultClickAction(s_2 onResultClick, SydaFenResultUiState result, int index) {
        this.onResultClick = onResultClick;
        this.result = result;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        s_2 onResultClick = this.onResultClick;
        ki.l_2.h(onResultClick, "$onResultClick");
        SydaFenResultUiState result = this.result;
        Long id = result.id;
        // Positions reported on click are one-based.
        Integer position = this.index + 1;
        Boolean isBestProfessional = result.isBestProfessional;
        // Argument order must match what the s_2 receiver reads: id, position, name, rating, then
        // isBestProfessional, as ResultClickHandler does.
        onResultClick.m(id, position, result.name, result.rating, isBestProfessional);
        return kotlin.Unit.INSTANCE;
    }
}
