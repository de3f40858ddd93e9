/*
 * Runs one fixed action on click, chosen by kind. Kind 1 opens the system app-details settings for
 * this app's own package, and kind 3 reports a decline of the fragment's consent type to its
 * listener.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.consent2.ConsentFragment;
import app.ui2.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 1 and 3 select fixed branches; the merged branches that nothing builds (kinds 0, 2 and
 * the patient menu entry's action) lie in ViewClickListenerMergedCopies.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ViewClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1: {
                BaseFragment fragment = (BaseFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts yields a package-scheme URI naming this app, which selects the
                // entry the settings screen shows; requireContext throws if the fragment is
                // detached.
                fragment.startActivity(intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
                return;
            }
            case 3: {
                ConsentFragment fragment = (ConsentFragment) owner;
                fragment.listener.onDecline(fragment.consentType);
                return;
            }
            default:
                // The kind is fixed at construction, so an unsupported value passes silently until
                // the first click and then throws here.
                throw new IllegalArgumentException();
        }
    }
}
