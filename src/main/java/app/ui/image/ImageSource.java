/*
 * Holds one image, given as a drawable, a bitmap or a resource id, and applies it to an ImageView.
 * setStateDrawable builds an icon that switches on the selected state, optionally tinted with
 * separate normal and selected colors, and hides the view when there is no drawable. applyTo sets
 * the first source present, checking drawable, then bitmap, then resource.
 */
package app.ui.image;

import values.DrawableValue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import ui.tint.TintStateListDrawable;

public class ImageSource {
    public Drawable drawable;
    public Bitmap bitmap;
    /**
     * -1 means no resource; applyTo then clears the image.
     */
    public int resId;

    public static void setStateDrawable(Drawable drawable, int normalColor, Drawable selectedDrawable, int selectedColor, boolean tinted, ImageView imageView) {
        if (drawable != null) {
            // With no selected drawable, one mutated drawable serves both states, so only the tint
            // colors tell selected from normal.
            if (selectedDrawable == null) {
                if (!tinted) {
                    imageView.setImageDrawable(drawable);
                } else {
                    TintStateListDrawable tintStateListDrawable = new TintStateListDrawable();
                    // mutate gives this drawable its own state, so tinting it does not change
                    // other drawables loaded from the same resource.
                    Drawable mutatedDrawable = drawable.mutate();
                    // The selected entry is added first because a state list uses the first
                    // matching entry, and the empty state set matches any state.
                    tintStateListDrawable.addState(new int[]{android.R.attr.state_selected}, mutatedDrawable);
                    tintStateListDrawable.addState(new int[0], mutatedDrawable);
                    tintStateListDrawable.normalColor = normalColor;
                    tintStateListDrawable.selectedColor = selectedColor;
                    imageView.setImageDrawable(tintStateListDrawable);
                }
            } else {
                if (tinted) {
                    TintStateListDrawable tintStateListDrawable2 = new TintStateListDrawable();
                    Drawable mutatedNormal = drawable.mutate();
                    Drawable mutatedSelected = selectedDrawable.mutate();
                    tintStateListDrawable2.addState(new int[]{android.R.attr.state_selected}, mutatedSelected);
                    tintStateListDrawable2.addState(new int[0], mutatedNormal);
                    tintStateListDrawable2.normalColor = normalColor;
                    tintStateListDrawable2.selectedColor = selectedColor;
                    imageView.setImageDrawable(tintStateListDrawable2);
                } else {
                    // Untinted drawables are used as passed, without mutate.
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                    stateListDrawable.addState(new int[0], drawable);
                    imageView.setImageDrawable(stateListDrawable);
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a null drawable takes the view out of the
            // layout.
            imageView.setVisibility(0);
            return;
        }
        imageView.setVisibility(8);
    }

    public static boolean applyTo(ImageSource imageSource, ImageView imageView) {
        boolean applied = false;
        if (imageSource != null && imageView != null) {
            // The cast requires a DrawableValue; any other ImageSource throws ClassCastException.
            DrawableValue drawableValue = (DrawableValue) imageSource;
            Drawable drawable = drawableValue.drawable;
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                Bitmap bitmap = drawableValue.bitmap;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else if (drawableValue.resId == -1) {
                    imageView.setImageBitmap(null);
                    return applied;
                } else {
                    imageView.setImageResource(drawableValue.resId);
                }
            }
            applied = true;
        }
        return applied;
    }
}
