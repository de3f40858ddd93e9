/*
 * A vertical LinearLayout that creates one child view for each adapter item up front instead of
 * recycling views.
 */
package co.torravel.mivemex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import core.app.modules.user.adapter.ProfileFieldsAdapter;

public class ProfileFieldsLayout extends LinearLayout implements View.OnClickListener {

    public ProfileFieldsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call appends views without removing existing children, so a second call lists every
     * field twice.
     */
    public void setAdapter(ProfileFieldsAdapter adapter) {
        setOrientation(VERTICAL);
        for (int i = 0; i < adapter.getCount(); i++)
            addView(adapter.getView(i, null, null));
    }

    @Override
    public void onClick(View v) {
    }
}
