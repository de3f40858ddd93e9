/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it has moved sideways past the
 * system touch slop. Horizontally scrolling children then keep the gesture instead of it starting
 * a refresh.
 */
package co.torravel.mivemex.util.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public float touchDownX;
    public int touchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop =  ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the x position of the press; each later move is measured against it.
                touchDownX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - touchDownX) > touchSlop) {
                    return false; // Disallow RefreshLayout to intercept TouchEvent
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
