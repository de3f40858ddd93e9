/*
 * Shows a full-screen dialog with the terms-of-use text for an external entity, plus a button that
 * closes it. onCreate reads the optional entity id from the arguments and builds the presenter.
 * onViewCreated binds the views, asks the presenter for the string resource id for that entity,
 * and renders the string as HTML with tappable links. onStart stretches the dialog window to fill
 * the screen. The lifecycle runs onCreate before onViewCreated, so the presenter exists by the
 * time the text is loaded.
 */
package co.torravel.mivemex.privacypolicy.view;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.ExternalEntity;

import common.utils.Utils;

import app.core.shared.util.html.HtmlTagHandler;
import app.core.shared.privacy.presenter.PrivacyPolicyPresenter;
import app.core.shared.privacy.presenter.PrivacyPolicyPresenterImpl;

@SuppressLint("ValidFragment")
public class PrivacyPolicyDialogFragment extends DialogFragment {

    public static final String TAG = PrivacyPolicyFragment.class.getSimpleName();

    @BindView(2131362394)
    public TextView mTermsView;

    public PrivacyPolicyPresenter presenter;
    public ExternalEntity entity;

    /**
     * The generated binding calls this from the dismiss button, so tapping the button closes the
     * dialog.
     */
    @Override
    @OnClick(R.id.dismiss_button)
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the key is absent, entity stays null, and null is what the presenter receives in
        // onViewCreated.
        if (this.getArguments().containsKey("param_external_entity_id")) {
            this.entity = ExternalEntity.fromId(this.getArguments().getInt("param_external_entity_id"));
        }
        presenter = new PrivacyPolicyPresenterImpl(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is the MATCH_PARENT value, so the window fills the screen in both directions.
                // The null checks skip this when there is no dialog or window.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        String text = Utils.getString(getActivity(), presenter.getTermsOfUseResourceId(entity));
        // The flags overload of Html.fromHtml exists from API 24. Older versions use the
        // deprecated overload, with no image getter and an HtmlTagHandler for tags.
        if (Build.VERSION.SDK_INT >= 24) {
            mTermsView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            mTermsView.setText(Html.fromHtml(text, null, new HtmlTagHandler()));
        }
        // Without LinkMovementMethod, links in the parsed HTML are drawn but do not react to taps.
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
