// Stand-in for the material-styled switch preference of com.jenzz:materialpreference, which no registry
// here serves. The app's professional preferences declare it in res/xml/professional_preferences.xml and
// set its state themselves; this one is the platform's switch preference (it shows the title, the
// summary and a switch, and turns on a tap), under the name that the XML and the code use.
package com.jenzz.materialpreference;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchPreference extends android.preference.SwitchPreference {

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
