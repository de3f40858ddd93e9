package app.measurement.view;

import android.view.View;

import app.consent2.ConsentFragment;

/**
 * One listener shared by several screens: kind picks the branch, and target must be of the type
 * that branch casts to, or onClick throws ClassCastException. The merged branches that nothing
 * builds (kinds 0, 2, 3 and above) lie in ViewClickHandlerMergedCopies.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                ConsentFragment consentFragment = (ConsentFragment) this.target;
                consentFragment.listener.onAccept(consentFragment.consentType);
                return;
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
