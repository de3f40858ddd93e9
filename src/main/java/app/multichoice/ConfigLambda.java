/*
 * Packs many small, unrelated lambdas into one Function1 class, and the variant fixed at
 * construction picks which switch branch invoke runs. Most branches only null-check their argument
 * and return Unit, so they act as empty handlers. Others configure a navigation argument, set a
 * popUpTo option, restore a float holder from a saved list, test or project a value. Calls share
 * no state, because the only field is the final variant.
 */
package app.multichoice;

import actions.UserAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.bundle.UpdatePrivaVexMealGraph;
import app.events3.PartnerEvent;
import app.paging.CombinedLoadStates;
import app.ui.content.RatingScreen;
import ui.state2.FloatStateHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import country.CountryList;
import dimens.Dimensions;
import kotlin.jvm.functions.Function1;
import java.util.Objects;
import lifecycle.PopUpToOptions;
import patientdashboard.PatientDashboardWidgetsViewModel;
import review.event.OnEmojiReviewSelection;
import review.event.OnNumberReviewSelection;
import review.event.ReviewEvent;
import schedule.action.CalendarAction;
import semantics.ComposeSettingsScope;
import widgets.Card;

import android.webkit.WebView;

import java.util.List;

/**
 * A variant outside 0 to 19 falls to the default branch, which expects a PartnerEvent.
 */
public final class ConfigLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;

    public ConfigLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // NavType.k is read on every call because variants 17, 18 and 19 all assign it.
        NavType navType2 = NavType.k;
        switch (this.variant) {
            // Variant 0 is an unboxing check only: getClass throws on a null Boolean, and
            // otherwise the value is ignored.
            case 0:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            case 1: {
                ComposeSettingsScope $this$clearAndSetSemantics = (ComposeSettingsScope) obj;
                float dimension = Dimensions.value;
                Intrinsics.checkNotNullParameter($this$clearAndSetSemantics, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            // Element 0 of the saved list is read as a Number, so [3] yields
            // FloatStateHolder(3.0f), and an empty list makes get(0) throw.
            case 2: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "value");
                return new FloatStateHolder(((Number) list.get(0)).floatValue());
            }
            case 3:
                Intrinsics.checkNotNullParameter((WebView) obj, "it");
                return Unit.INSTANCE;
            // Only field a of the inner builder is assigned, to NavType.b, and nothing else on the
            // builder is changed.
            case 4: {
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                UpdatePrivaVexMealGraph graph = UpdatePrivaVexMealGraph.graph;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                NavType navType = NavType.b;
                NavArgument.Builder builder = navArgument.a;
                builder.getClass();
                builder.a = navType;
                return Unit.INSTANCE;
            }
            // Returns a Boolean rather than Unit: true for any non-null Float and false for null,
            // since the cast lets null through.
            case 5:
                return Objects.nonNull((Float) obj);
            // Setting inclusive makes the popUpTo destination itself part of what is popped.
            case 6: {
                PopUpToOptions $this$popUpTo = (PopUpToOptions) obj;
                Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
                $this$popUpTo.inclusive = true;
                return Unit.INSTANCE;
            }
            // Widget predicate: true only for a Card.WaterIntakeUiState, so any other Card subtype
            // gives false.
            case 7: {
                Card card = (Card) obj;
                PatientDashboardWidgetsViewModel.MealOrderComparator mealOrderComparator = PatientDashboardWidgetsViewModel.MealOrderComparator.instance;
                Intrinsics.checkNotNullParameter(card, "widget");
                return Boolean.valueOf(card instanceof Card.WaterIntakeUiState);
            }
            // Returns the refresh state of the source loads without a null check, so a null
            // argument throws.
            case 8:
                return ((CombinedLoadStates) obj).source.refresh;
            case 9: {
                ((Float) obj).getClass();
                float cornerRadius = RatingScreen.cornerRadius;
                return Unit.INSTANCE;
            }
            // Variants 10 to 14 and 16, like 3 and the default, are no-op handlers that only
            // reject null.
            case 10:
                Intrinsics.checkNotNullParameter((CalendarAction) obj, "it");
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((CalendarAction) obj, "it");
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter((ReviewEvent) obj, "it");
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((OnNumberReviewSelection) obj, "it");
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((OnEmojiReviewSelection) obj, "it");
                return Unit.INSTANCE;
            // Key selector that maps a country entry to its id.
            case 15: {
                CountryList.CountryUiState it2 = (CountryList.CountryUiState) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.id;
            }
            case 16:
                Intrinsics.checkNotNullParameter((UserAction) obj, "it");
                return Unit.INSTANCE;
            // Variants 17, 18 and 19 run identical steps: field a gets NavType.k, field b becomes
            // true, then a(null) is called on the argument builder.
            case 17: {
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                NavArgument.Builder builder2 = $this$navArgument.a;
                builder2.getClass();
                builder2.a = navType2;
                builder2.b = true;
                $this$navArgument.a(null);
                return Unit.INSTANCE;
            }
            case 18: {
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                NavArgument.Builder builder3 = $this$navArgument.a;
                builder3.getClass();
                builder3.a = navType2;
                builder3.b = true;
                $this$navArgument.a(null);
                return Unit.INSTANCE;
            }
            case 19: {
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                NavArgument.Builder builder4 = $this$navArgument.a;
                builder4.getClass();
                builder4.a = navType2;
                builder4.b = true;
                $this$navArgument.a(null);
                return Unit.INSTANCE;
            }
            // Casts to PartnerEvent, so a mismatched argument type throws ClassCastException.
            default:
                Intrinsics.checkNotNullParameter((PartnerEvent) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
