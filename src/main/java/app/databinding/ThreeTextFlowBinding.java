/*
 * Binds three texts arranged by a ConstraintLayout Flow helper, and fails with an exception naming
 * the first required view not found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.torravel.mivemex.R;

public final class ThreeTextFlowBinding {
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public ThreeTextFlowBinding(TextView firstText1, TextView secondText1, TextView thirdText1) {
        this.firstText = firstText1;
        this.secondText = secondText1;
        this.thirdText = thirdText1;
    }

    public static ThreeTextFlowBinding bind(View rootView1) {
        // i is updated before each lookup. For example, if the flow and the first text are found
        // but the second text is missing, the exception names three_text_flow_second.
        int i = R.id.three_text_flow;
        // The Flow must exist, though only the three texts end up in fields.
        Flow flow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.three_text_flow);
        if (flow != null) {
             i = R.id.three_text_flow_first;
             TextView firstText1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.three_text_flow_first);
             if (firstText1 != null) {
                  i = R.id.three_text_flow_second;
                  TextView secondText1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.three_text_flow_second);
                  if (secondText1 != null) {
                       i = R.id.three_text_flow_third;
                       TextView thirdText1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.three_text_flow_third);
                       if (thirdText1 != null) {
                            // This cast throws ClassCastException if the root is not a
                            // ConstraintLayout.
                            ConstraintLayout layout = (ConstraintLayout) rootView1;
                            return new ThreeTextFlowBinding(firstText1, secondText1, thirdText1);
                       }
                  }
             }
        }
        // Reached only when a lookup returned null, with i naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView1.getResources().getResourceName(i)));
    }
}
