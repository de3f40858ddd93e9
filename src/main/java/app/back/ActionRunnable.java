/*
 * Runnable that carries four deferred actions in one class: the constructor stores an untyped
 * target and a kind, and run() casts the target according to that kind. Kind 0 reports a
 * ReportTask, kind 1 invokes a Kotlin function, kind 2 refreshes an onboarding slider's indicator,
 * and any other kind pushes a TransportService's foreground flag into both of its rate limiters.
 */
package app.back;

import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import transport.RateLimiter;
import transport.TransportService;

public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target must have the type this kind expects, or the cast throws ClassCastException
        // when the runnable finally runs.
        switch (this.kind) {
            case 0:
                ReportTask.report((ReportTask) this.target);
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            case 2:
                MivemexOnboardingSliderView slider = (MivemexOnboardingSliderView) this.target;
                int marker = MivemexOnboardingSliderView.INIT_MARKER;
                Intrinsics.checkNotNullParameter(slider, "this$0");
                slider.refreshIndicator();
                return;
            default:
                TransportService service = (TransportService) this.target;
                RateLimiter limiter = service.rateLimiter;
                boolean foreground = service.foreground;
                limiter.traceLimiter.setForeground(foreground);
                limiter.networkLimiter.setForeground(foreground);
                return;
        }
    }
}
