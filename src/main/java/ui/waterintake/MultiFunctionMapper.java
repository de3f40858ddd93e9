package ui.waterintake;

import co.torravel.mivemex.util.restclient.response.RestResponse;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.firebase.components.t_2;

import app.lambdas.DateUtils2;

import app.waterintake3.WaterIntakeLogEntity;

/**
 * One class backs several small functions. Kind picks the branch in both apply and e, and the same
 * kind means different things in each.
 */
public final class MultiFunctionMapper implements io.reactivex.rxjava3.functions.Function, tf.e_2 {
    public final int kind;

    public MultiFunctionMapper(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DateUtils2.toLocalDate(((WaterIntakeLogEntity) obj).date);
            case 2:
                List list = (List) obj;
                // The list is ignored and the same value is returned for every input.
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            default:
                return (List) ((RestResponse) obj).getData();
        }
    }

    @Override
    public Object e(t_2 componentContainer) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return FirebaseSessionsRegistrar.e(componentContainer);
        }
    }
}
