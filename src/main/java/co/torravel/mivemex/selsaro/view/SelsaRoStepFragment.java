/*
 * Shows one consent step of a wizard. It takes a consent type id and an optional external entity
 * id from k_2, renders the matching terms as HTML with clickable links, and reports the user's
 * choice to its parent fragment. The parent, read from z, serves as both TermsListener and
 * StepHost. Clicks on the accept and reject buttons are wired by SelsaRoStepFragment_ViewBinding,
 * which passes consentTypeId to listener.
 */
package co.torravel.mivemex.selsaro.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.core.consent.terms.DefaultTermsProvider;
import app.common.core.consent.terms.TermsProvider;
import app.common.core.util.html.HtmlTagHandler;
import app.common.core.wizard.step.Step;
import app.common.core.wizard.step.StepHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.ExternalEntity;

import l.c0.y_2;

public class SelsaRoStepFragment extends Fragment implements Step {

    public final static String TAG = SelsaRoStepFragment.class.getSimpleName();

    /**
     * Implemented by the parent fragment. Each callback receives the consent type id of the step
     * that was answered, so one parent can serve several consent steps.
     */
    public interface TermsListener {
        void acceptTerms(int consentTypeId);

        void rejectTerms(int consentTypeId);
    }

    @BindView(R.id.patient_consent_reject_button)
    public Button mRejectButton;

    @BindView(R.id.patient_consent_terms)
    public TextView mTermsView;

    public TermsProvider termsProvider;
    public int consentTypeId;
    public ExternalEntity externalEntity;
    public TermsListener listener;
    public StepHost host;

    public SelsaRoStepFragment() {
    }

    @Override
    public void a0(Bundle savedInstanceState) {
        super.a0(savedInstanceState);

        termsProvider = new DefaultTermsProvider(y());
        consentTypeId = k_2.getInt("param_consent_type_id");
        // When the external entity key is absent, externalEntity stays null and getTerms later
        // receives null.
        if (k_2.containsKey("param_external_entity_id"))
            externalEntity = ExternalEntity.fromId(
                    k_2.getInt("param_external_entity_id")
            );

        Fragment parent = z;
        // Both casts apply to the same object, so the parent must implement TermsListener and
        // StepHost; otherwise a ClassCastException is thrown here.
        listener = (TermsListener) parent;
        host = (StepHost) parent;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patient_consent_step, container, false);
    }

    @Override
    public void w0() {
        I = true;

        // Hides the host's wizard controls and gives this step the whole content area, because the
        // step supplies its own accept and reject buttons.
        host.setControlsVisible(false);
        host.setContentSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        SpannableString btnInfo = new SpannableString(M(R.string.patient_consent_reject_button));
        btnInfo.setSpan(new UnderlineSpan(), 0, btnInfo.length(), 0);
        mRejectButton.setText(btnInfo);

        String terms = y_2.R(
                y(),
                ((DefaultTermsProvider) termsProvider).getTerms(consentTypeId, externalEntity)
        );

        // The flags overload of Html.fromHtml exists only from API 24. Older versions use the
        // legacy overload, with HtmlTagHandler handling tags the built-in parser does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsView.setText(Html.fromHtml(terms, 0));
        } else {
            mTermsView.setText(Html.fromHtml(terms, null, new HtmlTagHandler()));
        }
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
