/*
 * Holds one of five single-argument callbacks, chosen by kind, each of which reads three captured
 * objects and one incoming value. Kind 0 and the default branch react to a focus change by
 * latching a focused flag and sending an email-validation intent. Kind 1 rebuilds a WebViewState
 * from a saved map, keyed by three captured strings. Kind 2 adds one lazy-list row per consent.
 * Kind 3 routes a notification toggle either to a permission dialog or to a change listener. Every
 * branch returns Unit except kind 1, which returns the rebuilt state.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import app.state.Saver;

import app.consent.model.GalbeTor;
import app.consent.ui2.ConsentItems.ConsentItemContent;
import app.consent.ui2.ConsentItems.ConsentItemLookup;
import app.consent.ui2.PreferencesDialog;
import app.events3.SignUpEvent;
import app.login.LoginEvent;
import app.webview.WebViewState;
import app.webview.WebViewStateSaverKt;
import app.webview.content.WebContent;

import auth.ui.state.SignUpPatientUiState;

import editemail.EditEmailUiState;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionComposables;
import permission.PermissionController;

import ti.StringsKt;

import kotlin.Unit;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class FormStateEffect implements Function1 {
    /**
     * Values 0 to 3 select explicit branches. Any other value runs the sign-up email focus
     * handling in the default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * General constructor. The meaning of each slot depends on the kind and is fixed by the casts
     * in invoke.
     */
    public FormStateEffect(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Fixes kind 2 and stores the consent-changed Function2 in tertiary and the read-terms
     * Function1 in secondary, the reverse of the parameter order. Case 2 reads them back from
     * those same slots.
     */
    public FormStateEffect(List list, Function2 function2, Function1 function1) {
        this.kind = 2;
        this.primary = list;
        this.tertiary = function2;
        this.secondary = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // All three slots are read before the switch, and each branch casts its own copy. A slot
        // of the wrong type for the chosen kind throws ClassCastException only inside that branch.
        int i = this.kind;
        Object obj2 = this.tertiary;
        Object obj3 = this.secondary;
        Object obj4 = this.primary;
        switch (i) {
            case 0:
                EditEmailUiState uiState = (EditEmailUiState) obj4;
                Function1 onIntent = (Function1) obj3;
                MutableState emailAlreadyFocused = (MutableState) obj2;
                FocusState it = (FocusState) obj;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(emailAlreadyFocused, "$emailAlreadyFocused$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // OR-ing with it.isFocused() lets the flag only turn from false to true. Later calls never
                // reset it.
                emailAlreadyFocused.setValue(Boolean.valueOf(((Boolean) emailAlreadyFocused.getValue()).booleanValue() || it.isFocused()));
                // Validate only once the field has been focused and is not blank
                if (((Boolean) emailAlreadyFocused.getValue()).booleanValue() && !StringsKt.isBlank(uiState.email.getText())) {
                    // Because the flag stays set, validation also fires when the field later loses
                    // focus. For example, gaining focus with "a@b" sends ValidateEmail, and losing
                    // focus sends it again. Text of only spaces counts as blank and sends nothing.
                    onIntent.invoke(LoginEvent.ValidateEmail.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                String pageTitleKey = (String) obj4;
                String lastLoadedUrlKey = (String) obj3;
                String stateBundleKey = (String) obj2;
                Map map = (Map) obj;
                Saver saver = WebViewStateSaverKt.webViewStateSaver;
                Intrinsics.checkNotNullParameter(pageTitleKey, "$pageTitleKey");
                Intrinsics.checkNotNullParameter(lastLoadedUrlKey, "$lastLoadedUrlKey");
                Intrinsics.checkNotNullParameter(stateBundleKey, "$stateBundle");
                Intrinsics.checkNotNullParameter(map, "it");
                // Restores a saved web view state from its map form
                WebViewState webViewState = new WebViewState(WebContent.Empty.INSTANCE);
                // A key missing from the map yields null, so a map without the title key leaves
                // pageTitle null rather than failing. A value that is not a String throws
                // ClassCastException.
                String pageTitle = (String) map.get(pageTitleKey);
                webViewState.pageTitle.setValue(pageTitle);
                String lastLoadedUrl = (String) map.get(lastLoadedUrlKey);
                webViewState.lastLoadedUrl.setValue(lastLoadedUrl);
                // The Bundle is assigned as a plain field, while the title and URL go through
                // setValue on their holders.
                webViewState.viewState = (Bundle) map.get(stateBundleKey);
                return webViewState;
            case 2:
                List patientConsents = (List) obj4;
                Function2 onConsentChanged = (Function2) obj2;
                Function1 onReadTermsClick = (Function1) obj3;
                LazyListScope lazyColumnScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(patientConsents, "$patientConsents");
                Intrinsics.checkNotNullParameter(onConsentChanged, "$onConsentChanged");
                Intrinsics.checkNotNullParameter(onReadTermsClick, "$onReadTermsClick");
                Intrinsics.checkNotNullParameter(lazyColumnScope, "$this$LazyColumn");
                // The row count is taken from the list once here, and the lookup and content
                // objects are built over the same list.
                int size = patientConsents.size();
                ConsentItemLookup itemLookup = new ConsentItemLookup(patientConsents);
                ConsentItemContent itemContent = new ConsentItemContent(patientConsents, onConsentChanged, onReadTermsClick);
                Object composableLambdaHolder = Z.b_2.a;
                // Passes null as the key, so rows are keyed by position, and itemLookup goes in
                // the content-type slot.
                lazyColumnScope.items(size, null, itemLookup, new ComposableLambdaImpl(-632812321, true, itemContent));
                return Unit.INSTANCE;
            case 3:
                PermissionController postNotificationsPermission = (PermissionController) obj4;
                Function1 galbeTorChangedListener = (Function1) obj3;
                MutableState openPreferenceDialog = (MutableState) obj2;
                boolean enabled = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(postNotificationsPermission, "$postNotificationsPermission");
                Intrinsics.checkNotNullParameter(galbeTorChangedListener, "$galbeTorChangedListener");
                Intrinsics.checkNotNullParameter(openPreferenceDialog, "$openPreferenceDialog$delegate");
                // Enabling notifications without the permission opens the permission dialog instead
                if (enabled && !PermissionComposables.isGranted(postNotificationsPermission.getStatus())) {
                    // The listener is not called in this branch, so the notification setting is
                    // not changed by this call.
                    openPreferenceDialog.setValue(PreferencesDialog.POST_NOTIFICATIONS_PERMISSION);
                } else {
                    // Disabling always reaches the listener, whether or not the permission is
                    // granted. With enabled false and the permission denied, Notifications(false)
                    // is still sent.
                    galbeTorChangedListener.invoke(new GalbeTor.Change.Notifications(enabled));
                }
                return Unit.INSTANCE;
            default:
                SignUpPatientUiState.CredentialsUiState uiState2 = (SignUpPatientUiState.CredentialsUiState) obj4;
                Function1 onFormIntent = (Function1) obj3;
                MutableState emailAlreadyFocused2 = (MutableState) obj2;
                FocusState it2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(uiState2, "$uiState");
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                Intrinsics.checkNotNullParameter(emailAlreadyFocused2, "$emailAlreadyFocused$delegate");
                Intrinsics.checkNotNullParameter(it2, "it");
                // Same latch as kind 0, applied to the sign-up credentials form.
                emailAlreadyFocused2.setValue(Boolean.valueOf(((Boolean) emailAlreadyFocused2.getValue()).booleanValue() || it2.isFocused()));
                if (((Boolean) emailAlreadyFocused2.getValue()).booleanValue() && !StringsKt.isBlank(uiState2.email.getText())) {
                    // Once the flag is latched and the email is not blank, the sign-up
                    // ValidateEmail is sent on every focus change, including when focus is lost.
                    onFormIntent.invoke(SignUpEvent.ValidateEmail.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
