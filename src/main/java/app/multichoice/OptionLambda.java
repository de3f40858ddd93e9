/*
 * Packs many small lambdas behind one variant switch, with the variant fixed at construction.
 * Branches null-check an event and return Unit, configure a navigation argument builder, filter
 * widgets, project a field, or rebuild a date picker state from saved data through a saver and
 * restorer pair.
 */
package app.multichoice;

import analytics.events.AnalyticsEvent;
import android.webkit.WebView;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.bundle.UpdatePrivaVexMealGraph;
import app.events2.NavigationEvent;
import app.events3.ActionEvent;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mapping.CompanyMapper;
import patientdashboard.PatientDashboardWidgetsViewModel;
import schedule.action.CalendarAction;
import appointment.notification.AppointmentNotificationSetting;
import app.lambdas.DatePickerState;
import ui.state2.ListStateRestorer;
import app.lambdas.ListStateSaver;
import app.lambdas.UiStateHolder;
import widgets.Card;

public final class OptionLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;

    public OptionLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both NavType constants are read on every call: variants 5 and 14 use NavType.b, and 13
        // and 15 use NavType.k.
        NavType navType = NavType.b;
        NavType navType2 = NavType.k;
        int variant = this.variant;
        // Holds the result of the widget filter in variant 7, and stays false unless both checks
        // pass.
        boolean z = false;
        switch (variant) {
            case 0:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            // A saver and restorer pair built by CompanyMapper.create turns the raw saved value
            // back into a UiStateHolder, which is wrapped in a new DatePickerState. A null restore
            // result fails checkNotNull before the cast.
            case 1: {
                Intrinsics.checkNotNullParameter(obj, "value");
                Object restored = CompanyMapper.create(new ListStateSaver(0), new ListStateRestorer(0)).restore.invoke(obj);
                Intrinsics.checkNotNull(restored);
                UiStateHolder state = (UiStateHolder) restored;
                return new DatePickerState(state);
            }
            case 2:
                Intrinsics.checkNotNullParameter((FocusState) obj, "it");
                return Unit.INSTANCE;
            // Variants 0, 3 and 10 only unbox a Boolean, and throw only on null.
            case 3:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((WebView) obj, "it");
                return Unit.INSTANCE;
            case 5: {
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                UpdatePrivaVexMealGraph graph = UpdatePrivaVexMealGraph.graph;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                NavArgument.Builder builder = navArgument.a;
                builder.getClass();
                builder.a = navType;
                return Unit.INSTANCE;
            }
            case 6:
                Intrinsics.checkNotNullParameter((AnalyticsEvent.Payload) obj, "it");
                return Unit.INSTANCE;
            case 7: {
                Card card = (Card) obj;
                PatientDashboardWidgetsViewModel.MealOrderComparator mealOrderComparator = PatientDashboardWidgetsViewModel.MealOrderComparator.instance;
                Intrinsics.checkNotNullParameter(card, "widget");
                // Only important news cards pass, so a NewsUiState with isImportant false, or a
                // Card of another type, returns false.
                if ((card instanceof Card.NewsUiState) && ((Card.NewsUiState) card).isImportant) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            // Projects the notification setting to its timeValue, with no null check on the
            // setting.
            case 8:
                return ((AppointmentNotificationSetting) obj).timeValue;
            case 9:
                Intrinsics.checkNotNullParameter((CalendarAction) obj, "it");
                return Unit.INSTANCE;
            case 10:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            // Identity mapping for sort options after the null check.
            case 11: {
                SydaFenSortOption it = (SydaFenSortOption) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it;
            }
            case 12:
                Intrinsics.checkNotNullParameter((NavigationEvent) obj, "it");
                return Unit.INSTANCE;
            // Same steps as variant 15: field a gets NavType.k, b becomes true, then a(null) is
            // called.
            case 13: {
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                NavArgument.Builder $this$null = $this$navArgument.a;
                $this$null.getClass();
                $this$null.a = navType2;
                $this$null.b = true;
                $this$navArgument.a(null);
                return Unit.INSTANCE;
            }
            // Unlike 13 and 15, this sets NavType.b, leaves b untouched and calls a with -1
            // instead of null.
            case 14: {
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                NavArgument.Builder builder2 = $this$navArgument.a;
                builder2.getClass();
                builder2.a = navType;
                $this$navArgument.a(-1);
                return Unit.INSTANCE;
            }
            case 15: {
                NavArgumentBuilder $this$navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
                NavArgument.Builder $this$null2 = $this$navArgument.a;
                $this$null2.getClass();
                $this$null2.a = navType2;
                $this$null2.b = true;
                $this$navArgument.a(null);
                return Unit.INSTANCE;
            }
            // Every variant from 16 up, and any negative one, treats its argument as an
            // ActionEvent and only null-checks it.
            default:
                Intrinsics.checkNotNullParameter((ActionEvent) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
