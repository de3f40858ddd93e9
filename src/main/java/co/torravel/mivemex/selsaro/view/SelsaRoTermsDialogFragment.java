/*
 * Shows the terms of one consent type in a full-screen, untitled dialog with clickable links and a
 * dismiss button. onCreate reads the consent type id and optional external entity id from the
 * fragment arguments, and onViewCreated renders the terms as HTML. onStart stretches the dialog
 * window. The rendering matches SelsaRoStepFragment, but the dialog offers no accept or reject
 * choice.
 */
package co.torravel.mivemex.selsaro.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.common.core.consent.terms.DefaultTermsProvider;
import app.common.core.consent.terms.TermsProvider;
import app.common.core.util.html.HtmlTagHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.ExternalEntity;

import l.c0.y_2;

public class SelsaRoTermsDialogFragment extends DialogFragment {

    public final static String TAG = SelsaRoTermsDialogFragment.class.getSimpleName();

    @BindView(R.id.patient_consent_terms_dialog_view)
    public TextView mTermsView;

    public TermsProvider termsProvider;
    public int consentTypeId;
    public ExternalEntity externalEntity;

    public SelsaRoTermsDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
        termsProvider = new DefaultTermsProvider(getActivity());
        // getArguments must not be null here, and if the consent type key is missing, getInt
        // returns 0.
        consentTypeId = getArguments().getInt("param_consent_type_id");
        if (getArguments().containsKey("param_external_entity_id"))
            externalEntity = ExternalEntity.fromId(
                    getArguments().getInt("param_external_entity_id")
            );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_patient_consent_terms, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing happens in onStart because the dialog window exists by then. The two null checks
        // let the method pass quietly when the fragment is shown without a dialog.
        Dialog d = getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        String terms = y_2.R(
                getActivity(),
                ((DefaultTermsProvider) termsProvider).getTerms(consentTypeId, externalEntity)
        );

        // Same API 24 split as in SelsaRoStepFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsView.setText(Html.fromHtml(terms, 0));
        } else {
            mTermsView.setText(Html.fromHtml(terms, null, new HtmlTagHandler()));
        }
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    @OnClick(R.id.patient_consent_terms_dialog_dismiss_button)
    public void dismiss() {
        super.dismiss();
    }
}
