package ui.waterintake;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import app.firebase.components.t_2;

/**
 * The Firebase component factories (the libraries' registrars) that R8 had merged into
 * MultiFunctionMapper beside the water intake mappers, moved here unchanged: the libraries register
 * their own. Not in the build (README).
 */
final class MultiFunctionMapperMergedCopies implements tf.e_2 {
    public final int kind;

    MultiFunctionMapperMergedCopies(int i) {
        this.kind = i;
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
