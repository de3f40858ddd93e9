/*
 * Shows a consent modal inside a parent dialog fragment and fills its body from a bundled raw
 * resource rendered as HTML. onCreate reads the consent type and optional external entity from the
 * arguments and takes the parent fragment as both listener and dialog host. onStart makes that
 * dialog non-cancelable and expanded, and onViewCreated wires the buttons and fills the body
 * through toString. Component and context setup comes from ComponentFragment.
 */
package app.consent2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callbacks.ViewClickListener;
import app.consent3.ConsentFragmentProvider;
import app.consent3.DialogController;
import app.html.HtmlTagHandler;
import androidx.core.text.HtmlCompat;
import app.measurement.view.ViewClickHandler;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.ExternalEntity;

import selsaro.sync.SelsaRoManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConsentFragment extends ComponentFragment implements ConsentFragmentProvider {

    /**
     * Argument keys read in onCreate; only the external entity key is optional.
     */
    private static final String CONSENT_TYPE_ID = "param_consent_type_id";
    private static final String EXTERNAL_ENTITY_ID = "param_external_entity_id";
    public static final int DEFAULT_VALUE = 0;

    public Button acceptButton;
    public TextView bodyText;
    public ConsentListener listener;

    public DialogController consentHost;
    public SelsaRoManager htmlLoader;

    public int consentType;
    public ExternalEntity externalEntity;

    @Override
    public final ConsentFragment createFragment() {
        // The provider contract is met by returning this same instance, not a new fragment.
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this.getContext() here returns the component-wrapped context from ComponentFragment.
        htmlLoader = new SelsaRoManager(this.getContext());

        // getArguments() must be non-null; a missing type key makes getInt return 0.
        consentType = this.getArguments().getInt(CONSENT_TYPE_ID);
        // Without the entity key externalEntity stays null, which later selects raw id 0 and an
        // empty body.
        if (this.getArguments().containsKey(EXTERNAL_ENTITY_ID)) {
            externalEntity = ExternalEntity.fromCode(this.getArguments().getInt(EXTERNAL_ENTITY_ID));
        }
        Fragment parentFragment = this.getParentFragment();
        // The parent fragment must implement both ConsentListener and DialogController or these
        // casts throw ClassCastException; with no parent fragment both fields are null.
        listener = (ConsentListener) parentFragment;
        consentHost = (DialogController) parentFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consent_modal, parent, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // prevent the parent dialog from being cancelled.
        consentHost.setCancelable(false);
        // consentHost comes from onCreate, so a fragment without a parent fragment fails here.
        consentHost.expandDialog();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        acceptButton = view.findViewById(R.id.consent_modal_accept);
        bodyText = view.findViewById(R.id.consent_modal_body);
        View cancelButton = view.findViewById(R.id.consent_modal_cancel);
        cancelButton.setOnClickListener(new ViewClickListener(this, 3));
        acceptButton.setOnClickListener(new ViewClickHandler(this, 1));

        SpannableString spannableString = new SpannableString(getString(R.string.syncromod_term_condition));
        // The underline spans the whole label, from index 0 to its length, with no flags.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        acceptButton.setText(spannableString);

        Context context = this.getContext();

        // Only consent type 0 of this external entity has a bundled text; id 0 fails to open.
        int rawResId = consentType != 0 || externalEntity != ExternalEntity.ARKOPHARMA
                ? 0 : R.raw.external_entity_consent;
        // When openRawResource throws, is stays null and toString returns empty text; for example
        // consent type 1 gives id 0 and an empty body.
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(rawResId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        bodyText.setText(toString(is));
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Spanned toString(InputStream is) {
        String string = "";
        ByteArrayOutputStream byteStream;
        byte[] buffer;

        if (is != null) {
            byteStream = new ByteArrayOutputStream();
            try {
                // The buffer is sized from available(), and the loop keeps reading until read
                // returns -1, so a stream longer than the buffer is copied in several chunks.
                buffer = new byte[is.available()];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    byteStream.write(buffer, 0, length);
                }
                // Bytes are decoded as UTF-8; an IOException before this point leaves the string
                // empty.
                string = byteStream.toString("UTF-8");
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {
                    // If is.close throws, byteStream.close is skipped and the exception is only
                    // printed.
                    is.close();
                    byteStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }

        // API 24 and above use HtmlCompat. Older versions fall back to Html.fromHtml with a custom
        // tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(string, null, new HtmlTagHandler());
        }
    }

    public interface ConsentListener {
        /**
         * Both callbacks take the int consent type as their only argument.
         */
        void onAccept(int consentType);
        void onDecline(int consentType);
    }
}
