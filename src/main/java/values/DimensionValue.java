/*
 * Holds a dimension as cached pixels, dp or a dimen resource, each counted as unset while equal to
 * Integer.MIN_VALUE; resolve checks them in that order, converting dp through ColorUtils.dpToPx,
 * and returns 0 when none is set.
 */
package values;

import android.content.Context;

import util.ColorUtils;

public final class DimensionValue {
    public final int cachedPx;
    public int dp;
    public int dimenRes;

    public DimensionValue() {
        cachedPx = Integer.MIN_VALUE;
        dp = Integer.MIN_VALUE;
        dimenRes = Integer.MIN_VALUE;
    }

    public final int resolve(Context context) {
        int i = this.cachedPx;
        return i != Integer.MIN_VALUE
                ? i
                : this.dp != Integer.MIN_VALUE
                ? (int) ColorUtils.dpToPx(this.dp, context)
                : this.dimenRes != Integer.MIN_VALUE
                ? context.getResources().getDimensionPixelSize(this.dimenRes)
                : 0;
    }

}
