/*
 * Packs seven small UI callbacks into one no-argument function. The constructor stores a variant
 * number and two captured values, and invoke() switches on the variant to decide how to cast those
 * values and what to do with them. Variants 0, 3, 4 and 5 pass an event or selection to a
 * callback. Variant 1 picks a sign-in or sign-up destination from the sign-in arguments, and
 * variant 2 opens an appointment's conversation and logs a reschedule. Any other variant logs a
 * go-to-sign-in click and navigates to sign-in. Every branch returns Unit.INSTANCE, and a variant
 * paired with the wrong object types fails with ClassCastException at the cast.
 */
package app.nutrition.ui;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.platform.bridge.CloseHandle;

import coroutines.CoroutineBuilders;

import app.navigation.NavAction;
import app.navigation.NavActionHandler;
import app.navigation.SplashToSignInAction;
import app.navigation.SplashToCompaniesSignUpAction;
import app.navigation.SplashToSignUpWithCodeAction;
import app.navigation.SplashToSignUpPatientAction;
import app.navigation.SplashToSignUpPartnerAction;

import signup.navigation.SignInGraph;

import patientdashboard.PatientDashboardWidgetsViewModel;
import patientdashboard.OpenConversationSuspend;

import appointment.Appointment;

import analytics.events.AppointmentAction;
import analytics.events.EntryPoint;
import analytics.events.ClickGoToSignIn;

import analytics.events2.AnalyticsTracker;

import review.state.ProfessionalReviewState;

import review.event.OnNumberReviewSelection;

import compose.snapshots.SelectedIds;

import compose.runtime.ComposeState;
import compose.runtime.MutableState;

import text.input.TextFieldValue;

import app.meal.intent.FoodSearchEvent;

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption;

import signup2.SignUpAnalyticsViewModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionHandler implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 5 have their own cases, and every other value,
     * including negatives, runs the sign-up analytics branch.
     */
    public final int variant;
    /**
     * Type and meaning depend on variant: the intent callback in variant 0, the sign-in args in 1
     * and the view model in 2 and in the default branch.
     */
    public final Object first;
    public final Object second;

    public ActionHandler(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless the app link has a non-null host, so the host comparisons below then
        // fail and the link falls through to plain sign-in.
        String lowerCase = null;
        NavAction action;
        switch (this.variant) {
            case 0:
                Function1 onIntent = (Function1) this.first;
                CloseHandle closeHandle = (CloseHandle) this.second;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // Builds a fresh TextFieldValue from a null text and zero selection and sends it
                // as a query change before the close handle is used.
                TextFieldValue textFieldValue = new TextFieldValue(null, 0L, 7);
                onIntent.invoke(new FoodSearchEvent.QueryChangeIntent(textFieldValue));
                // The close handle is optional; with null the query change is still sent and
                // nothing is closed.
                if (closeHandle != null) {
                    closeHandle.close();
                }
                return Unit.INSTANCE;
            case 1:
                SignInGraph.SignInRoute.SignInArgs signInArgs = (SignInGraph.SignInRoute.SignInArgs) this.first;
                NavActionHandler navActionHandler = (NavActionHandler) this.second;
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(navActionHandler, "$navigationManager");
                // A non-null app link takes priority, and the external entity id and referral code
                // are then ignored.
                String appLink = signInArgs.appLink;
                if (appLink != null) {
                    Uri uri = Uri.parse(appLink);
                    String host = uri.getHost();
                    if (host != null) {
                        // The host is trimmed and lower-cased with Locale.ROOT, so "
                        // Signup_With_Code " still matches and the result does not depend on the
                        // device language.
                        String trimmedHost = StringsKt.trim(host).toString();
                        if (trimmedHost != null) {
                            lowerCase = trimmedHost.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        }
                    }
                    // The scheme is compared exactly and case-sensitively. Any other scheme, or a
                    // null one, goes to sign-in even if the host matches.
                    if (Intrinsics.areEqual(uri.getScheme(), "mivemex")) {
                        if (Intrinsics.areEqual(lowerCase, "companies_signup_selection")) {
                            action = SplashToCompaniesSignUpAction.INSTANCE;
                        } else if (Intrinsics.areEqual(lowerCase, "signup_with_code")) {
                            // The code query parameter is passed as-is and is null when the link
                            // has none. For example, a link with host signup_with_code and
                            // ?code=ABC passes ABC.
                            action = new SplashToSignUpWithCodeAction(uri.getQueryParameter("code"));
                        } else {
                            action = SplashToSignInAction.INSTANCE;
                        }
                    } else {
                        action = SplashToSignInAction.INSTANCE;
                    }
                    navActionHandler.navigate(action);
                } else {
                    // Without a link, a null id and -1 both mean no entity, and both lead to
                    // sign-in.
                    Integer externalEntityId = signInArgs.externalEntityIdForSignUp;
                    if (externalEntityId != null && externalEntityId.intValue() != -1) {
                        // A referral code selects partner sign-up, which takes only the entity id.
                        // Otherwise patient sign-up also gets the company, partner id, email,
                        // country code and FAQ URL.
                        if (signInArgs.referralCode == null) {
                            navActionHandler.navigate(new SplashToSignUpPatientAction(externalEntityId.intValue(), signInArgs.companyId, signInArgs.partnerExternalId, signInArgs.email, signInArgs.countryCode, signInArgs.faqUrl));
                        } else {
                            navActionHandler.navigate(new SplashToSignUpPartnerAction(externalEntityId.intValue()));
                        }
                    } else {
                        navActionHandler.navigate(SplashToSignInAction.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) this.first;
                // The appointment's conversation id must be non-null; the check throws before
                // anything is launched.
                Number conversationId = ((Appointment) this.second).conversationId;
                Intrinsics.checkNotNullExpressionValue(conversationId, "getConversationId(...)");
                long conversationIdValue = conversationId.longValue();
                patientDashboardWidgetsViewModel.getClass();
                // Opening the conversation is launched in the view model's scope, and invoke does
                // not wait for it; the reschedule action below is logged right after the launch,
                // whatever the launch's outcome.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(patientDashboardWidgetsViewModel), null, null, new OpenConversationSuspend(conversationIdValue, patientDashboardWidgetsViewModel, null), 3);
                patientDashboardWidgetsViewModel.logAppointmentAction(AppointmentAction.Type.RESCHEDULE, EntryPoint.PATIENT_HOME);
                return Unit.INSTANCE;
            case 3:
                Function1 onReviewIntent = (Function1) this.first;
                ProfessionalReviewState.NumberedResource numberedResource = (ProfessionalReviewState.NumberedResource) this.second;
                Intrinsics.checkNotNullParameter(numberedResource, "$numberRating");
                // Only the chosen rating number is sent, wrapped in a selection event.
                onReviewIntent.invoke(new OnNumberReviewSelection(numberedResource.number));
                return Unit.INSTANCE;
            case 4:
                Function1 onConfirmFilter = (Function1) this.first;
                SelectedIds selectedIds = (SelectedIds) this.second;
                Intrinsics.checkNotNullParameter(onConfirmFilter, "$onConfirmFilter");
                Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                onConfirmFilter.invoke(selectedIds);
                return Unit.INSTANCE;
            case 5:
                Function1 onConfirmSort = (Function1) this.first;
                // The state is read at click time, so the sort option passed is whatever is
                // selected when confirm is pressed, not when this handler was built.
                ComposeState composeState = (MutableState) this.second;
                Intrinsics.checkNotNullParameter(onConfirmSort, "$onConfirmFilter");
                Intrinsics.checkNotNullParameter(composeState, "$selected$delegate");
                onConfirmSort.invoke((SydaFenSortOption) composeState.getValue());
                return Unit.INSTANCE;
            default:
                SignUpAnalyticsViewModel signUpAnalyticsViewModel = (SignUpAnalyticsViewModel) this.first;
                NavActionHandler navigation = (NavActionHandler) this.second;
                Intrinsics.checkNotNullParameter(signUpAnalyticsViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(navigation, "$navigation");
                ClickGoToSignIn clickGoToSignIn = ClickGoToSignIn.instance;
                // Logs the click with the tracker's default extra arguments first, then navigates
                // to the sign-in route.
                AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(signUpAnalyticsViewModel.analytics, clickGoToSignIn, null, null, 6);
                SignInGraph.Companion.getClass();
                navigation.navigate(SignInGraph.ActionSignInRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
