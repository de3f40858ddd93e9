/*
 * Inflates the sign-in choice screen and keeps its title and two buttons. The one-argument inflate
 * uses no parent. The three-argument one inflates, attaches if asked, then hands off to bind for
 * the lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import co.torravel.mivemex.R;

/**
 * The views of activity_sign_in_with_patient_example: the title and the two ways in (the
 * professional's own account or the example patient).
 */
public final class SignInWithPatientExampleBinding {
    public final LinearLayout rootView;
    public final Button exampleButton;
    public final Button loginButton;
    public final TextView titleView;

    public SignInWithPatientExampleBinding(LinearLayout rootView, Button exampleButton, Button loginButton, TextView titleView) {
        this.rootView = rootView;
        this.exampleButton = exampleButton;
        this.loginButton = loginButton;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignInWithPatientExampleBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes yield no layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static SignInWithPatientExampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_sign_in_with_patient_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignInWithPatientExampleBinding bind(View rootView) {
        // The root must be a LinearLayout; an id missing from the layout leaves its field null.
        return new SignInWithPatientExampleBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.example_button),
                rootView.findViewById(R.id.login_button),
                rootView.findViewById(R.id.title_view));
    }
}
