/*
 * Bundles many small one-argument callbacks into one class, with kind choosing the branch. Each
 * branch casts its argument first, so a wrong type throws ClassCastException. It then returns a
 * value derived from the argument (a flag, an id, a label, a restored state, defaults or a
 * formatted date), fills in a navigation argument builder, or only returns Unit.
 */
package datepicker.ui

import androidx.datastore.core.CorruptionException
import co.torravel.mivemex.dashboard.view.DashboardCard
import datepicker.state.DateConversions
import datepicker.state.SavedPickerState
import detailroutes.DetailRoute
import listing.ListingState
import options.OptionKind
import progress.ProgressEvent
import reports.ReportEvent
import routes.SelectionRoute
import storage.StoredDefaults
import sync.SyncDone
import sync.SyncResult

class MultiLambda(@JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Read on every call, but only kinds 6, 12 and 13 use it.
        val stringType = androidx.navigation.p_2.k
        return when (kind) {
            // Kind 0 accepts any Long and always answers true.
            0 -> {
                o as Long
                true
            }
            // Kind 1 needs at least three elements ordered int, int, boolean. The constructor
            // takes index 0, then index 2, then index 1, so [3, 5, true] yields
            // SavedPickerState(3, true, 5).
            1 -> {
                // 从保存的列表恢复状态
                val list = o as List<*>
                val intValue = list[0] as Int
                val intValue1 = list[1] as Int
                val booleanValue = list[2] as Boolean
                SavedPickerState(intValue, booleanValue, intValue1)
            }
            2 -> {
                o as app.focus.E_2
                kotlin.Unit.INSTANCE
            }
            3 -> {
                o as app.focus.E_2
                kotlin.Unit.INSTANCE
            }
            4 -> (o as DashboardCard).id
            5 -> {
                val option = o as OptionKind
                val entries = OptionKind.entries
                option.label
            }
            // Kinds 6, 12 and 13 do the same thing to the builder: its argument gets the type read
            // above, flag b is set to true and null is passed to builder.a.
            6 -> {
                val builder = o as androidx.navigation.NavArgumentBuilder
                val route = SelectionRoute
                val argument = builder.a
                argument.a = stringType as androidx.navigation.p_2<Any?>
                argument.b = true
                builder.a(null)
                kotlin.Unit.INSTANCE
            }
            7 -> (o as ListingState.Item).id
            8 -> {
                o as CorruptionException
                StoredDefaults.empty()
            }
            9 -> {
                val result = o as SyncResult
                // Any result other than SyncDone throws NoWhenBranchMatchedException.
                if (result != SyncDone) {
                    throw NoWhenBranchMatchedException()
                }
                kotlin.Unit.INSTANCE
            }
            10 -> {
                o as Throwable
                kotlin.Unit.INSTANCE
            }
            // Kind 11 differs by using androidx.navigation.p_2.b as the type, leaving flag b
            // untouched and passing -1 to builder.a.
            11 -> {
                val builder = o as androidx.navigation.NavArgumentBuilder
                val route = DetailRoute
                val intType = androidx.navigation.p_2.b
                val argument = builder.a
                argument.a = intType as androidx.navigation.p_2<Any?>
                builder.a(-1)
                kotlin.Unit.INSTANCE
            }
            12 -> {
                val builder = o as androidx.navigation.NavArgumentBuilder
                val argument = builder.a
                argument.a = stringType as androidx.navigation.p_2<Any?>
                argument.b = true
                builder.a(null)
                kotlin.Unit.INSTANCE
            }
            13 -> {
                val builder = o as androidx.navigation.NavArgumentBuilder
                val argument = builder.a
                argument.a = stringType as androidx.navigation.p_2<Any?>
                argument.b = true
                builder.a(null)
                kotlin.Unit.INSTANCE
            }
            14 -> {
                o as ProgressEvent
                kotlin.Unit.INSTANCE
            }
            15 -> {
                o as ReportEvent
                kotlin.Unit.INSTANCE
            }
            // Kind 16 turns epoch milliseconds into a date and formats it.
            16 -> DateConversions.format(DateConversions.fromEpochMillis(o as Long))
            else -> {
                o as app.focus.E_2
                kotlin.Unit.INSTANCE
            }
        }
    }
}
