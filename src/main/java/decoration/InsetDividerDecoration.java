/*
 * Keeps the parent's row offsets but replaces onDraw so the line is shortened by the insets. The
 * insets are public fields read on every draw, so a change shows at the next redraw.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A divider below every row but the last, drawn startInset/endInset pixels in from the list's sides. */
public final class InsetDividerDecoration extends DividerItemDecoration {
    /**
     * Its own reference to the drawable, because the parent's field is private.
     */
    private final Drawable divider;
    public int startInset;
    public int endInset;

    public InsetDividerDecoration(@NonNull Drawable divider) {
        super(divider);
        this.divider = divider;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // For example, with width 1000, no padding, startInset 72 and endInset 16, the line
            // runs from x 72 to x 984.
            divider.setBounds(parent.getPaddingLeft() + startInset, top,
                    parent.getWidth() - parent.getPaddingRight() - endInset, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
