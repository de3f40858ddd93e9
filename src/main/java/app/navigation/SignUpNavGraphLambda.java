/*
 * Packs four unrelated one-argument callbacks into a single Function1, choosing the body by kind
 * and reading up to three values captured at construction. Kind 0 fills a navigation host with a
 * splash destination and the sign-in destination with its arguments. Kind 1 handles a tap on
 * laid-out annotated text and opens a URL annotation, and kind 2 handles a click on
 * terms-and-conditions text and sends a terms or privacy intent. Any other kind adds one item to a
 * lazy list. invoke forwards to g, which does the casting and dispatch, so arg1 to arg3 must match
 * the types each branch expects.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import A.BoxWithConstraintsScope;

import androidx.compose.foundation.lazy.LazyListScope;

import C0.W1_2;

import F2.B_2;

import androidx.compose.ui.Modifier;

import app.dialog.ScreenLambda;
import app.form.DiscoveryItemContent;
import app.lambdas.DatePickerState;
import app.lambdas2.TaggedFunction1;
import app.multichoice.ConfigLambda;
import app.multichoice.OptionLambda;
import app.nutrition.ui.IntentDispatchAction2;
import app.nutrition.ui.RevenueCatDialog;
import app.signin.SignInRouteContent;
import app.ui.callbacks.ClickIntentInvoker;
import app.ui.textfield.EventJsonUtils;

import datepicker.ui.MultiLambda;
import datepicker.ui.SemanticsConfigurer;

import app.focus.FocusManager;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.MutableState;

import lifecycle.ClickConfig;

import lifecycle.w_2;

import signup.navigation.NavArgumentConfigurer;
import signup.navigation.SignInGraph;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SignUpNavGraphLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in g; every value other than 0, 1 and 2 takes the lazy-list branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public SignUpNavGraphLambda(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object input) {
        return g(input);
    }

    /**
     * Casts the captured values and the input to the types of the chosen branch; a mismatch throws
     * ClassCastException at the cast, before any work is done.
     */
    public final Object g(Object input) {
        int kind = this.kind;
        final Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (kind) {
            case 0:
                final Modifier modifier = (Modifier) first;
                SignInGraph.SignInRoute.SignInArgs signInArgs = (SignInGraph.SignInRoute.SignInArgs) second;
                final FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) third;
                w_2 navHost = (w_2) input;
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(fragmentEntryPoint, "$navigationManager");
                Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
                // This login action, built from signInArgs and the navigation manager, is handed
                // to the splash content, not to the sign-in destination.
                RevenueCatDialog loginCta = new RevenueCatDialog(1, signInArgs, fragmentEntryPoint);
                Object composableMarker = Z.b_2.a;
                // Splash destination: its content wraps the modifier and the login action in a
                // ComposableLambdaImpl.
                k2.o_2.a(navHost, SplashRoute.INSTANCE.route, null, new ComposableLambdaImpl(-355512381, true, new SignInScreenContentLambda(modifier, loginCta)), 126);
                Intrinsics.checkNotNullParameter(modifier, "modifier");
                // Sign-in destination: the route pattern appends six query placeholders. The
                // argument array holds eight named arguments: the first two are configured from
                // signInArgs, and the last six match the placeholders by name. Its content
                // receives the modifier and signInArgs.
                k2.o_2.b(navHost, SignInGraph.SignInRoute.INSTANCE.route, androidx.appcompat.widget.l_2.a(SignInGraph.INSTANCE.route, "?partnerExternalId={partnerExternalId}&email={email}&companyId={companyId}&externalEntityIdForSignUp={externalEntityIdForSignUp}&externalCountryCode={externalCountryCode}&faqUrl={faqUrl}"), Ah.b_2.s(new androidx.navigation.NamedNavArgument[]{B_2.n("authentication_token", new NavArgumentConfigurer(signInArgs, 0)), B_2.n("session_activity.subscription_dialog", new ClickConfig(signInArgs, 9)), B_2.n("partnerExternalId", new MultiLambda(12)), B_2.n("email", new TaggedFunction1(13)), B_2.n("companyId", new ScreenLambda(16)), B_2.n("externalEntityIdForSignUp", new SemanticsConfigurer(8)), B_2.n("externalCountryCode", new OptionLambda(13)), B_2.n("faqUrl", new ConfigLambda(17))}), new SignInRouteContent(6, modifier, signInArgs), 248);
                return Unit.INSTANCE;
            case 1:
                MutableState layoutResultState = (MutableState) first;
                AnnotatedString annotatedString = (AnnotatedString) second;
                W1_2 uriHandler = (W1_2) third;
                // The input carries the tap position in its long field a.
                long position = ((j0.c_2) input).a;
                K0.F_2 layoutResult = (K0.F_2) layoutResultState.getValue();
                // Until a layout result has been stored in the state, a tap is ignored.
                if (layoutResult != null) {
                    // Open the first string annotation tagged "URL" at the tapped offset
                    int offset = layoutResult.b.e(position);
                    List annotations = annotatedString.p;
                    // A null annotation list is swapped for kotlin.collections.EmptyList.INSTANCE so the loop below can read a
                    // size.
                    if (annotations == null) {
                        annotations = kotlin.collections.EmptyList.INSTANCE;
                    }
                    // Collects every annotation whose item is a String and whose range check
                    // against the offset passes; non-String items are skipped.
                    ArrayList matches = new ArrayList(annotations.size());
                    int size = annotations.size();
                    int index = 0;
                    while (index < size) {
                        Object annotation = annotations.get(index);
                        AnnotatedString.b_3 range = (AnnotatedString.b_3) annotation;
                        if ((range.a instanceof String) && K0.c_2.c(offset, offset, range.b, range.c)) {
                            matches.add(annotation);
                        }
                        index++;
                    }
                    // Only the first match is tested for the URL tag. If it carries another tag,
                    // nothing opens even when a later match is tagged URL; for example, matches
                    // tagged style then URL open nothing.
                    AnnotatedString.b_3 firstMatch = (AnnotatedString.b_3) kotlin.collections.CollectionsKt.firstOrNull(matches);
                    if (firstMatch != null && Intrinsics.areEqual(firstMatch.d, "URL")) {
                        // The item, already known to be a String, is handed with the uri handler
                        // to EventJsonUtils.s.
                        EventJsonUtils.s(uriHandler, (String) firstMatch.a);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                FocusManager focusManager = (FocusManager) first;
                AnnotatedString termsAndConditions = (AnnotatedString) second;
                kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) third;
                // The input is the character offset of the click.
                int clickOffset = ((Integer) input).intValue();
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(termsAndConditions, "$termAndConditions");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // Focus is cleared on every click, even when the offset hits no annotation.
                focusManager.clearFocus(false);
                // Both actions wrap the same onIntent; at most one of them runs, picked by the
                // annotation below.
                ClickIntentInvoker clickIntentInvoker = new ClickIntentInvoker(7, onIntent);
                IntentDispatchAction2 intentDispatchAction2 = new IntentDispatchAction2(5, onIntent);
                // Uses only the first annotation tagged type that the string reports at the click
                // offset; its item decides the action.
                AnnotatedString.b_3 typeAnnotation = (AnnotatedString.b_3) kotlin.collections.CollectionsKt.firstOrNull(termsAndConditions.c(clickOffset, clickOffset, "type"));
                if (typeAnnotation != null) {
                    Object type = typeAnnotation.a;
                    // An item other than terms or privacy, or no annotation at all, leaves only
                    // the focus change.
                    if (Intrinsics.areEqual(type, "terms")) {
                        clickIntentInvoker.c();
                    } else if (Intrinsics.areEqual(type, "privacy")) {
                        intentDispatchAction2.c();
                    }
                }
                return Unit.INSTANCE;
            default:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) first;
                DatePickerState datePickerState = (DatePickerState) second;
                MutableState showDialogState = (MutableState) third;
                LazyListScope scaffoldScope = (LazyListScope) input;
                Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this_BoxWithConstraints");
                Intrinsics.checkNotNullParameter(datePickerState, "$birthdateState");
                Intrinsics.checkNotNullParameter(showDialogState, "$showDialog$delegate");
                Intrinsics.checkNotNullParameter(scaffoldScope, "$this$SignUpPatientScaffold");
                Object itemComposableMarker = Z.b_2.a;
                // Adds one item with no key and no content type; its content captures the box
                // scope, the birthdate state and the dialog-visibility state.
                scaffoldScope.item(null, null, new ComposableLambdaImpl(-1543083046, true, new DiscoveryItemContent(boxWithConstraintsScope, datePickerState, showDialogState)));
                return Unit.INSTANCE;
        }
    }
}
