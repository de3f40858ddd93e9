/*
 * Parks a view in the scene root's overlay for a transition. d() re-adds the view when it has no
 * parent, a() takes it out again, and c() clears the start view's save_overlay_view tag, removes
 * the overlay view and hands this listener to the source's x method.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R$id;

/**
 * Transition listener that keeps a view in the overlay of a ViewGroup
 * and removes it from there when the transition ends.
 */
public final class OverlayGhostListener extends n_2 {

    public final D_2 transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View startView;

    public OverlayGhostListener(D_2 transition, ViewGroup sceneRoot, View overlayView, View startView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.startView = startView;
    }

    @Override
    public final void a() {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void c(k_2 source) {
        int i = R$id.save_overlay_view;
        this.startView.setTag(i, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        source.x(this);
    }

    @Override
    public final void d() {
        // The view is re-added only while it is detached. If another parent already holds it, the
        // overlay is left alone and the transition is cancelled instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transition.cancel();
        }
    }
}
