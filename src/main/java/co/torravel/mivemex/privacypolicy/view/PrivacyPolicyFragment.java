/*
 * Embeds the terms-of-use text in a child fragment whose accept and deny buttons report back to
 * its parent. The parent fragment is cast to both PrivacyPolicyCallback and PrivacyPolicyHost, so
 * a parent that does not implement both fails with ClassCastException. The presenter gives a
 * string resource id for the entity named in the arguments, and onViewCreated renders that string
 * as HTML with tappable links. The host is told to be non-cancelable and full-size. getFragment
 * hands back this instance to code that holds it only as a FragmentProvider.
 */
package co.torravel.mivemex.privacypolicy.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.ExternalEntity;

import common.utils.Utils;

import app.core.shared.util.html.HtmlTagHandler;
import app.core.shared.ui.host.FragmentProvider;
import app.core.shared.ui.host.PrivacyPolicyHost;
import app.core.shared.privacy.presenter.PrivacyPolicyPresenter;
import app.core.shared.privacy.presenter.PrivacyPolicyPresenterImpl;

@SuppressLint("ValidFragment")
public class PrivacyPolicyFragment extends Fragment implements FragmentProvider {

    public static final String TAG = PrivacyPolicyFragment.class.getSimpleName();

    @BindView(2131362533)
    public TextView mTermsView;

    public PrivacyPolicyPresenter presenter;
    public PrivacyPolicyCallback listener;
    public PrivacyPolicyHost host;
    public ExternalEntity entity;

    @Override
    public void a0(@Nullable Bundle savedInstanceState) {
        super.a0(savedInstanceState);
        // entity stays null when the key is missing and is passed unchanged to the presenter in
        // onViewCreated.
        if (this.k_2.containsKey("param_external_entity_id")) {
            this.entity = ExternalEntity.fromId(this.k_2.getInt("param_external_entity_id"));
        }
        presenter = new PrivacyPolicyPresenterImpl(y());
        // the parent fragment acts both as callback and as dialog host
        Fragment parent = this.z;
        // The accept and deny buttons call through listener via the generated binding, so it has
        // to be set before either button is tapped.
        listener = (PrivacyPolicyCallback) parent;
        host = (PrivacyPolicyHost) parent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accept_privacy_policy, container, false);
    }

    @Override
    public void w0() {
        I = true;
        host.setCancelable(false);
        // -1 for width and height is the same MATCH_PARENT value the dialog variant uses for its
        // window.
        host.setLayout(-1, -1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // This follows the dialog variant's rendering. API 24 and up use the flags overload; older
        // versions use the deprecated overload with HtmlTagHandler.
        String text = Utils.getString(y(), presenter.getTermsOfUseResourceId(entity));
        if (Build.VERSION.SDK_INT >= 24) {
            mTermsView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            mTermsView.setText(Html.fromHtml(text, null, new HtmlTagHandler()));
        }
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The parent fragment implements this. The binding calls onPrivacyPolicyAccepted from the
     * accept button and onPrivacyPolicyRejected from the deny button.
     */
    public interface PrivacyPolicyCallback {
        void onPrivacyPolicyAccepted();
        void onPrivacyPolicyRejected();
    }

}
