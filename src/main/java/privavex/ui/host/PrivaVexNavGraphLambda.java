/*
 * Packs four unrelated callbacks into one Function1: the kind picks the branch, and the three
 * captured objects are cast to whatever that branch needs. Kind 0 registers the meal-update
 * navigation graph on the NavHost receiver passed as the argument, with a nested add-or-edit and
 * search graph and a preview destination. Kind 1 and the default branch keep a focus latch in a
 * MutableState and send a form intent, and kind 2 launches ShowToastEffect in a captured scope.
 * Every branch returns Unit.
 */
package privavex.ui.host;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import A.H0_2;
import A.m0_2;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.Modifier;

import auth.ui.state.SignUpPatientUiState;

import app.callbacks.ConfigurationLambda;

import co.torravel.mivemex.common.ui.text.UiText;
import co.torravel.mivemex.privavex.ui.UpdatePrivaVexMealFragment;
import co.torravel.mivemex.scheduleappointment.ui.ShowToastEffect;

import app.database.dao.CallbackDispatcher;

import datepicker.ui.ActionCallback;
import datepicker.ui.MultiLambda;

import app.lambdas2.TaggedFunction1;

import app.focus.E_2;

import lifecycle.w_2;
import lifecycle.x_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import lambdas.NavArgumentBuilder;

import login.event.LoginEvent;

import app.ui.support.UiSupportUtils;

import app.multichoice.ConfigLambda;
import app.multichoice.OptionLambda;
import app.multichoice.SemanticsSwitchLambda;
import app.multichoice.SwitchLambda;

import app.navigation.Route;

import app.bundle.AddOrEditPrivaVexBelteDorScreen;
import app.bundle.PrivaVexSearchFoodScreen;
import app.bundle.PreviewImageScreen;
import app.bundle.UpdatePrivaVexMealGraph;
import app.bundle.UpdatePrivaVexMealScreen;

import signup.SignUpCareUiState;

import app.events3.SignUpEvent;

import privavex.viewmodel.UpdatePrivaVexMealViewModel;

public final class PrivaVexNavGraphLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * kind comes first here, then first, second and third; invoke reads them back into locals
     * named obj3, obj2 and obj in that order.
     */
    public PrivaVexNavGraphLambda(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            // first holds the inner padding, second the fragment, third the navController, and the
            // argument is the NavHost receiver.
            case 0:
                m0_2 innerPadding = (m0_2) obj3;
                UpdatePrivaVexMealFragment fragment = (UpdatePrivaVexMealFragment) obj2;
                x_2 navController = (x_2) obj;
                w_2 navHost = (w_2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerPadding, "$innerPadding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
                Route graph = UpdatePrivaVexMealGraph.graph;
                // One modifier, built from the inner padding, is shared by every screen registered
                // below.
                Modifier modifier = UiSupportUtils.decorate(H0_2.a(androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.c, innerPadding), innerPadding));
                int stable = UpdatePrivaVexMealFragment.STABLE;
                UpdatePrivaVexMealViewModel viewModel = fragment.getViewModel();
                String subtitle = ((UpdatePrivaVexMealFragmentArgs) fragment.navArgs.getValue()).subtitle;
                // A missing subtitle nav argument becomes an empty string, so the screen never
                // receives null.
                String str = subtitle == null ? "" : subtitle;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(fragment, 7);
                // actionCallback is shared by the add-or-edit and search screens, while
                // callbackDispatcher goes only to the update screen.
                ActionCallback actionCallback = new ActionCallback(navController, 2);
                graph.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
                Route updatePrivaVexMeal = UpdatePrivaVexMealGraph.UpdatePrivaVexMeal.instance;
                String updateRoute = updatePrivaVexMeal.route;
                // The meal graph builder is created from navHost.g with the update route and
                // graph.route; every destination below is registered into it or into the nested
                // builder made from it.
                w_2 mealGraphBuilder = new w_2(navHost.g, updateRoute, graph.route);
                UpdatePrivaVexMealScreen updatePrivaVexMealScreen = new UpdatePrivaVexMealScreen(viewModel, str, modifier, callbackDispatcher);
                Object lambdaHolder = Z.b_2.a;
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(948268674, true, updatePrivaVexMealScreen);
                // The update screen is registered with a null argument list, and its route is the
                // bare route with no query part.
                k2.o_2.a(mealGraphBuilder, updatePrivaVexMeal.route, null, composableLambda, 126);
                String componentGraphRoute = UpdatePrivaVexMealGraph.AddOrEditPrivaVexBelteDorGraph.graph.route;
                Route addOrEditComponent = UpdatePrivaVexMealGraph.AddOrEditPrivaVexBelteDorGraph.AddOrEditPrivaVexBelteDor.instance;
                String addOrEditRoute = addOrEditComponent.route;
                w_2 componentGraphBuilder = new w_2(mealGraphBuilder.g, addOrEditRoute, componentGraphRoute);
                String addOrEditPrefix = addOrEditComponent.route + "?";
                // Worked case: with a route of r the template reads
                // r?mealTypeId={mealTypeId}&fromPrivaVexBelteDorEditable=..., and each brace name
                // has a NamedNavArgument of the same name in the list that follows.
                String string = addOrEditPrefix
                        + "mealTypeId={mealTypeId}&fromPrivaVexBelteDorEditable={fromPrivaVexBelteDorEditable}&fromBelteDorId={fromBelteDorId}&newPrivaVexBelteDor={newPrivaVexBelteDor}";
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // The four arguments keep the order of the placeholders, and each is configured by
                // its own small lambda object with a kind number.
                List navArguments = Ah.b_2.s(new androidx.navigation.NamedNavArgument[]{F2.B_2.n("mealTypeId", new ConfigLambda(4)),
                        F2.B_2.n("fromPrivaVexBelteDorEditable", new SwitchLambda(4)),
                        F2.B_2.n("fromBelteDorId", new NavArgumentBuilder(3)),
                        F2.B_2.n("newPrivaVexBelteDor", new SemanticsSwitchLambda(6))});
                AddOrEditPrivaVexBelteDorScreen addOrEditPrivaVexBelteDorScreen = new AddOrEditPrivaVexBelteDorScreen(modifier, navController, viewModel, actionCallback);
                k2.o_2.a(componentGraphBuilder, string, navArguments, new ComposableLambdaImpl(-1475615013, true, addOrEditPrivaVexBelteDorScreen), 124);
                String searchPrefix = UpdatePrivaVexMealGraph.AddOrEditPrivaVexBelteDorGraph.SearchFood.instance.route + "?";
                // The search route takes only mealTypeId, matched by the single argument in
                // searchArguments.
                String string2 = searchPrefix + "mealTypeId={mealTypeId}";
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                List searchArguments = Ah.b_2.r(F2.B_2.n("mealTypeId", new OptionLambda(5)));
                PrivaVexSearchFoodScreen privaVexSearchFoodScreen = new PrivaVexSearchFoodScreen(modifier, navController, viewModel, actionCallback);
                k2.o_2.a(componentGraphBuilder, string2, searchArguments, new ComposableLambdaImpl(1016596840, true, privaVexSearchFoodScreen), 124);
                // The nested builder's result is added to the meal graph only after both of its
                // destinations have been registered through k2.o_2.a.
                mealGraphBuilder.i.add(componentGraphBuilder.b());
                String previewPrefix = UpdatePrivaVexMealGraph.PreviewImage.instance.route + "?";
                String string3 = previewPrefix + "attachmentId={attachmentId}&attachmentName={attachmentName}&url={url}";
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "toString(...)");
                List previewArguments = Ah.b_2.s(new androidx.navigation.NamedNavArgument[]{F2.B_2.n("attachmentId", new ConfigurationLambda(6)),
                        F2.B_2.n("attachmentName", new MultiLambda(6)), F2.B_2.n("url", new TaggedFunction1(7))});
                PreviewImageScreen previewImageScreen = new PreviewImageScreen(modifier);
                // The preview destination goes on the meal graph itself, beside the nested graph
                // rather than inside it, with three query arguments.
                k2.o_2.a(mealGraphBuilder, string3, previewArguments, new ComposableLambdaImpl(192779339, true, previewImageScreen), 124);
                // The meal graph is added to navHost.i last, after all of its destinations are
                // registered.
                navHost.i.add(mealGraphBuilder.b());
                return unit;
            case 1:
                // Kind 1 reads first as the care sign-up state, second as the intent callback and
                // third as the email focus latch.
                SignUpCareUiState signUpCareUiState = (SignUpCareUiState) obj3;
                Function1 onIntent = (Function1) obj2;
                MutableState emailAlreadyFocused = (MutableState) obj;
                E_2 it = (E_2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpCareUiState, "$uiState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailAlreadyFocused, "$emailAlreadyFocused$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The OR keeps the latch true once it.a() has returned true; nothing in this
                // branch ever resets it.
                emailAlreadyFocused.setValue(((Boolean) emailAlreadyFocused.getValue()).booleanValue() || it.a());
                // The intent fires whenever the flag is set and StringsKt.isBlank returns false for the
                // email value. That can be on every later callback, not only the first.
                if (((Boolean) emailAlreadyFocused.getValue()).booleanValue() && !kotlin.text.StringsKt.isBlank(signUpCareUiState.emailState.b())) {
                    onIntent.invoke(LoginEvent.OnEmailFocusChange.INSTANCE);
                }
                return unit;
            case 2:
                // Kind 2 reads first as the scope, second as the context and third as the snackbar
                // host state, and the UiText argument is passed into ShowToastEffect.
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                Context context = (Context) obj2;
                SnackbarHostState snackbarHostState = (SnackbarHostState) obj;
                UiText it2 = (UiText) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // launch returns at once; the effect runs later in coroutineScope with the default
                // start mode and no extra context elements.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowToastEffect(context, it2, coroutineScope, snackbarHostState, null));
                return unit;
            default:
                // Any kind other than 0, 1 and 2 lands here, reading first as the credentials
                // state, second as the form-intent callback and third as the phone focus latch.
                SignUpPatientUiState.CredentialsUiState uiState = (SignUpPatientUiState.CredentialsUiState) obj3;
                Function1 onFormIntent = (Function1) obj2;
                MutableState phoneNumberAlreadyFocused = (MutableState) obj;
                E_2 it3 = (E_2) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumberAlreadyFocused, "$phoneNumberAlreadyFocused$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                // Same latch rule as kind 1: once it3.a() has returned true, the flag stays true.
                phoneNumberAlreadyFocused.setValue(((Boolean) phoneNumberAlreadyFocused.getValue()).booleanValue() || it3.a());
                // The intent fires on every callback after the latch is set while StringsKt.isBlank is
                // false for the phone number.
                if (((Boolean) phoneNumberAlreadyFocused.getValue()).booleanValue() && !kotlin.text.StringsKt.isBlank(uiState.phoneNumber.b())) {
                    onFormIntent.invoke(SignUpEvent.PhoneNumberFocusChange.INSTANCE);
                }
                return unit;
        }
    }
}
