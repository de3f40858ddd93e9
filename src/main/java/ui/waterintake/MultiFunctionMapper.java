package ui.waterintake;

import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.List;

import app.lambdas.LocalDateUtils;

import app.waterintake3.WaterIntakeLogEntity;

/**
 * One class backs several small functions, picked by kind. The Firebase component factories that
 * R8 had merged into it (ComponentFactory.create) stand unchanged in MultiFunctionMapperMergedCopies.
 */
public final class MultiFunctionMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public MultiFunctionMapper(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return LocalDateUtils.toLocalDate(((WaterIntakeLogEntity) obj).date);
            case 1:
                // The goal in force gives the day's target.
                return ((co.torravel.mivemex.waterintakegoal.WaterIntakeGoal) obj).waterIntake;
            case 2:
                List list = (List) obj;
                // The list is ignored and the same value is returned for every input.
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            default:
                return (List) ((RestResponse) obj).getData();
        }
    }
}
