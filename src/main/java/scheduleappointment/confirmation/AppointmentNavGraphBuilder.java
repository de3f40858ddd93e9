/*
 * Populates a nested navigation graph with three appointment destinations, each with its own
 * argument list and composable content. invoke receives the graph builder and builds the arguments
 * from the ids, duration and time fixed at construction. It adds the confirmation screen on
 * routePattern, and the ElleRix and ConfirmEmail routes with a query string of six parameters.
 * Each destination receives a different subset of the stored callbacks. This class never calls any
 * callback itself; it only forwards them.
 */
package scheduleappointment.confirmation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import account.ChangeEmailCallback;

import androidx.compose.ui.Modifier;
import androidx.navigation.b_2;
import androidx.navigation.p_2;

import callbacks.BackToSyvaZaCallback;
import callbacks.ShowToastCallback;

import errors.HandleErrorCallback;

import functions.ReloadAppContentCallback;
import app.lambdas2.TaggedFunction1;

import graph.NavigateGraphUpCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mail.OpenEmailCallback;

import root.NavigateUpUntilRootCallback;

import app.dialog.ScreenLambda;

import datepicker.ui.MultiLambda;
import datepicker.ui.SemanticsConfigurer;

import toasts.GlobalToastCallback;

import transition.ViewUtils;

import java.util.List;

public final class AppointmentNavGraphBuilder implements Function1 {
    /**
     * This value, with professionalId, durationInMinutes and workplaceId, is read only inside
     * invoke, where it seeds the matching navigation arguments.
     */
    public final long dateTimeInUtcMillis;
    public final int durationInMinutes;
    public final long professionalId;
    /**
     * Each callback is stored as a plain Function0 or Function1, so the specific callback types
     * taken by the constructor must implement those interfaces for the assignments to compile.
     */
    public final Function0 onChangeEmail;
    public final Function1 onHandleError;
    public final Function0 onNavigateBackToSyvaZa;
    public final Function0 onNavigateGraphUp;
    public final Function0 onNavigateGraphUpUntilRoot;
    public final Function0 onOpenEmail;
    public final Function0 onReloadAppContent;
    public final Function1 onShowGlobalToast;
    public final Function1 onShowToast;
    public final Modifier modifier;
    public final long workplaceId;

    public AppointmentNavGraphBuilder(long professionalId, long workplaceId, int durationInMinutes, long dateTimeInUtcMillis, HandleErrorCallback onHandleError, ReloadAppContentCallback onReloadAppContent, ShowToastCallback onShowToast, Modifier modifier, NavigateGraphUpCallback onNavigateGraphUp, GlobalToastCallback onShowGlobalToast, NavigateUpUntilRootCallback onNavigateGraphUpUntilRoot, OpenEmailCallback onOpenEmail, BackToSyvaZaCallback onNavigateBackToSyvaZa, ChangeEmailCallback onChangeEmail) {
        this.professionalId = professionalId;
        this.workplaceId = workplaceId;
        this.durationInMinutes = durationInMinutes;
        this.dateTimeInUtcMillis = dateTimeInUtcMillis;
        this.onHandleError = onHandleError;
        this.onReloadAppContent = onReloadAppContent;
        this.onShowToast = onShowToast;
        this.modifier = modifier;
        this.onNavigateGraphUp = onNavigateGraphUp;
        this.onShowGlobalToast = onShowGlobalToast;
        this.onNavigateGraphUpUntilRoot = onNavigateGraphUpUntilRoot;
        this.onOpenEmail = onOpenEmail;
        this.onNavigateBackToSyvaZa = onNavigateBackToSyvaZa;
        this.onChangeEmail = onChangeEmail;
    }

    @Override
    public final Object invoke(Object obj) {
        j2.w_2 navGraphBuilder = (j2.w_2) obj;
        Function1 onHandleError = this.onHandleError;
        Function0 onReloadAppContent = this.onReloadAppContent;
        Function1 onShowToast = this.onShowToast;
        Modifier modifier = this.modifier;
        Function0 onNavigateGraphUp = this.onNavigateGraphUp;
        Function1 onShowGlobalToast = this.onShowGlobalToast;
        Function0 onNavigateGraphUpUntilRoot = this.onNavigateGraphUpUntilRoot;
        Function0 onOpenEmail = this.onOpenEmail;
        Function0 onNavigateBackToSyvaZa = this.onNavigateBackToSyvaZa;
        Function0 onChangeEmail = this.onChangeEmail;
        // A null builder fails here, with the receiver name in the message, before any argument is
        // built.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$navigation");
        // professionalId is built by NavArgumentBuilder type 0, which performs the same steps that
        // the inline blocks below perform for workplaceId and dateTimeInUtcMillis: it sets p_2.e
        // and passes the value to a.
        androidx.navigation.NamedNavArgument buildNavRoute = ViewUtils.buildNavRoute("professionalId", new NavArgumentBuilder(0, this.professionalId));
        androidx.navigation.NavArgumentBuilder workplaceIdBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 workplaceIdArgumentBuilder = workplaceIdBuilder.a;
        // In Kotlin-style code, calling getClass() serves as a null check: it throws if the inner
        // builder is missing, before its field is written.
        workplaceIdArgumentBuilder.getClass();
        workplaceIdArgumentBuilder.a = (p_2) p_2.e;
        workplaceIdBuilder.a(this.workplaceId);
        Unit workplaceIdResult = Unit.INSTANCE;
        b_2 workplaceIdArgument = workplaceIdArgumentBuilder.a();
        androidx.navigation.NamedNavArgument workplaceIdNavArgument = new androidx.navigation.NamedNavArgument("workplaceId", workplaceIdArgument);
        androidx.navigation.NavArgumentBuilder durationBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 durationArgumentBuilder = durationBuilder.a;
        durationArgumentBuilder.getClass();
        // durationInMinutes takes p_2.b rather than the p_2.e used by the long fields, and the
        // second and third destinations repeat this choice.
        durationArgumentBuilder.a = (p_2) p_2.b;
        durationBuilder.a(this.durationInMinutes);
        Unit durationResult = Unit.INSTANCE;
        b_2 durationArgument = durationArgumentBuilder.a();
        androidx.navigation.NamedNavArgument durationNavArgument = new androidx.navigation.NamedNavArgument("durationInMinutes", durationArgument);
        androidx.navigation.NavArgumentBuilder dateTimeBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 dateTimeArgumentBuilder = dateTimeBuilder.a;
        dateTimeArgumentBuilder.getClass();
        dateTimeArgumentBuilder.a = (p_2) p_2.e;
        dateTimeBuilder.a(this.dateTimeInUtcMillis);
        Unit dateTimeResult = Unit.INSTANCE;
        b_2 dateTimeArgument = dateTimeArgumentBuilder.a();
        // The confirmation destination takes four arguments: professionalId, workplaceId,
        // durationInMinutes and dateTimeInUtcMillis. Its route comes unchanged from routePattern,
        // so any placeholders there must use these names.
        List dialogArguments = Ah.b_2.s(new androidx.navigation.NamedNavArgument[]{buildNavRoute, workplaceIdNavArgument, durationNavArgument, new androidx.navigation.NamedNavArgument("dateTimeInUtcMillis", dateTimeArgument)});
        // The confirmation screen gets six of the callbacks. onNavigateGraphUpUntilRoot,
        // onOpenEmail, onNavigateBackToSyvaZa and onChangeEmail are not passed to
        // it.
        ScheduleConfirmationScreen scheduleConfirmationScreen = new ScheduleConfirmationScreen(onHandleError, onReloadAppContent, onShowToast, modifier, onNavigateGraphUp, onShowGlobalToast);
        Object lambdaHolder = Z.b_2.a;
        // The first integer passed to ComposableLambdaImpl is the lambda's key in Compose; each of
        // the three destinations uses a different one.
        k2.o_2.a(navGraphBuilder, ScheduleAppointmentNavigationGraph.routePattern, dialogArguments, new ComposableLambdaImpl(1594062672, true, scheduleConfirmationScreen), 124);
        // This uses NavArgumentBuilder type 1, whose default branch is identical to type 0, so
        // this argument comes out the same as the first destination's.
        androidx.navigation.NamedNavArgument scheduledProfessionalIdNavArgument = ViewUtils.buildNavRoute("professionalId", new NavArgumentBuilder(1, this.professionalId));
        androidx.navigation.NavArgumentBuilder scheduledDurationBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 scheduledDurationArgumentBuilder = scheduledDurationBuilder.a;
        scheduledDurationArgumentBuilder.getClass();
        scheduledDurationArgumentBuilder.a = (p_2) p_2.b;
        scheduledDurationBuilder.a(this.durationInMinutes);
        Unit scheduledDurationResult = Unit.INSTANCE;
        b_2 scheduledDurationArgument = scheduledDurationArgumentBuilder.a();
        androidx.navigation.NamedNavArgument scheduledDurationNavArgument = new androidx.navigation.NamedNavArgument("durationInMinutes", scheduledDurationArgument);
        androidx.navigation.NavArgumentBuilder scheduledDateTimeBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 scheduledDateTimeArgumentBuilder = scheduledDateTimeBuilder.a;
        scheduledDateTimeArgumentBuilder.getClass();
        scheduledDateTimeArgumentBuilder.a = (p_2) p_2.e;
        scheduledDateTimeBuilder.a(this.dateTimeInUtcMillis);
        Unit scheduledDateTimeResult = Unit.INSTANCE;
        b_2 scheduledDateTimeArgument = scheduledDateTimeArgumentBuilder.a();
        // Unlike the confirmation destination, this list has no workplaceId. The last three
        // arguments are set up by lambdas constructed with nothing but a constant int, so they
        // take no value from this builder's fields.
        List scheduledArguments = Ah.b_2.s(new androidx.navigation.NamedNavArgument[]{scheduledProfessionalIdNavArgument, scheduledDurationNavArgument, new androidx.navigation.NamedNavArgument("dateTimeInUtcMillis", scheduledDateTimeArgument), ViewUtils.buildNavRoute("specialityId", new MultiLambda(11)), ViewUtils.buildNavRoute("languageId", new TaggedFunction1(12)), ViewUtils.buildNavRoute("observations_url_encoded", new ScreenLambda(15))});
        // Each placeholder in the query string, for example {specialityId}, must match an argument
        // name in scheduledArguments exactly. This destination's content receives only modifier
        // and onNavigateGraphUpUntilRoot.
        k2.o_2.a(navGraphBuilder, new StringBuilder(ScheduleAppointmentNavigationGraph.ElleRixRoute.instance.route).append("?professionalId={professionalId}&durationInMinutes={durationInMinutes}&dateTimeInUtcMillis={dateTimeInUtcMillis}&specialityId={specialityId}&languageId={languageId}&observations_url_encoded={observations_url_encoded}").toString(), scheduledArguments, new ComposableLambdaImpl(-300927495, true, new ScheduleAppointmentComposable(modifier, onNavigateGraphUpUntilRoot)), 124);
        // Here professionalId is built inline rather than through NavArgumentBuilder, but with the
        // same type constant and value.
        androidx.navigation.NavArgumentBuilder confirmProfessionalIdBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 confirmProfessionalIdArgumentBuilder = confirmProfessionalIdBuilder.a;
        confirmProfessionalIdArgumentBuilder.getClass();
        confirmProfessionalIdArgumentBuilder.a = (p_2) p_2.e;
        confirmProfessionalIdBuilder.a(this.professionalId);
        Unit confirmProfessionalIdResult = Unit.INSTANCE;
        b_2 confirmProfessionalIdArgument = confirmProfessionalIdArgumentBuilder.a();
        androidx.navigation.NamedNavArgument confirmProfessionalIdNavArgument = new androidx.navigation.NamedNavArgument("professionalId", confirmProfessionalIdArgument);
        androidx.navigation.NavArgumentBuilder confirmDurationBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 confirmDurationArgumentBuilder = confirmDurationBuilder.a;
        confirmDurationArgumentBuilder.getClass();
        confirmDurationArgumentBuilder.a = (p_2) p_2.b;
        confirmDurationBuilder.a(this.durationInMinutes);
        Unit confirmDurationResult = Unit.INSTANCE;
        b_2 confirmDurationArgument = confirmDurationArgumentBuilder.a();
        androidx.navigation.NamedNavArgument confirmDurationNavArgument = new androidx.navigation.NamedNavArgument("durationInMinutes", confirmDurationArgument);
        androidx.navigation.NavArgumentBuilder confirmDateTimeBuilder = new androidx.navigation.NavArgumentBuilder();
        b_2.a_2 confirmDateTimeArgumentBuilder = confirmDateTimeBuilder.a;
        confirmDateTimeArgumentBuilder.getClass();
        confirmDateTimeArgumentBuilder.a = (p_2) p_2.e;
        confirmDateTimeBuilder.a(this.dateTimeInUtcMillis);
        Unit confirmDateTimeResult = Unit.INSTANCE;
        b_2 confirmDateTimeArgument = confirmDateTimeArgumentBuilder.a();
        // This destination uses its own lambda instances for specialityId, languageId and
        // observations_url_encoded, so changing those here leaves the ElleRix destination
        // unchanged.
        List confirmEmailArguments = Ah.b_2.s(new androidx.navigation.NamedNavArgument[]{confirmProfessionalIdNavArgument, confirmDurationNavArgument, new androidx.navigation.NamedNavArgument("dateTimeInUtcMillis", confirmDateTimeArgument), ViewUtils.buildNavRoute("specialityId", new TaggedFunction1(11)), ViewUtils.buildNavRoute("languageId", new ScreenLambda(14)), ViewUtils.buildNavRoute("observations_url_encoded", new SemanticsConfigurer(7))});
        // ConfirmEmailComposable takes onReloadAppContent before onHandleError, which is the
        // reverse of the order ScheduleConfirmationScreen uses. It is the only destination that
        // receives onOpenEmail, onNavigateBackToSyvaZa and onChangeEmail.
        k2.o_2.a(navGraphBuilder, new StringBuilder(ScheduleAppointmentNavigationGraph.ConfirmEmailRoute.instance.route).append("?professionalId={professionalId}&durationInMinutes={durationInMinutes}&dateTimeInUtcMillis={dateTimeInUtcMillis}&specialityId={specialityId}&languageId={languageId}&observations_url_encoded={observations_url_encoded}").toString(), confirmEmailArguments, new ComposableLambdaImpl(-1332388712, true, new ConfirmEmailComposable(onReloadAppContent, onHandleError, onShowToast, modifier, onNavigateGraphUpUntilRoot, onOpenEmail, onNavigateBackToSyvaZa, onChangeEmail)), 124);
        return Unit.INSTANCE;
    }
}
