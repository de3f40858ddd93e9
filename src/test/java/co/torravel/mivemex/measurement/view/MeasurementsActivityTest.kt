/*
 * Checks the measurements screen that MeasurementsActivity opens on: measurement types grouped by
 * category, with the patient's latest values from the server. It also checks that a refresh brings
 * in a measurement created on the server after the screen loaded. The categories helper flattens
 * the visible list into each category's title and one string per type row, so a whole screen
 * compares as plain strings. Each test sets the default locale, and restoreLocale puts back the
 * one captured at construction.
 */
package co.torravel.mivemex.measurement.view

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.RecyclerRefreshBindingImpl
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.measurement.network.MeasurementAttributes
import co.torravel.mivemex.measurement.network.MeasurementService
import java.time.LocalDate
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The measurements' screen: it opens on the measurement types, with the patient's latest values from the server. */
@RunWith(RobolectricTestRunner::class)
class MeasurementsActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Captured before any test changes the default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * A hidden TextView reads as empty, so a row holds only what is visible.
     */
    private fun TextView.shown() = if (visibility == View.VISIBLE) text.toString() else ""

    /** Each category's title, then its types as "name value unit difference" (hidden texts left empty). */
    private fun categories(activity: MeasurementsActivity): List<Pair<String, List<String>>> {
        // Empty while the category list has not been created yet.
        val list = activity.findViewById<RecyclerView>(R.id.statusText) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map { category ->
            val types = category.findViewById<RecyclerView>(R.id.status_content_barrier)!!
            // The row's four texts are joined by spaces and then trimmed. For example, the value
            // "-" with an empty unit and an empty difference gives "Waist circumference -  ",
            // which trims to "Waist circumference -".
            category.findViewById<TextView>(R.id.measurement_category_title)!!.text.toString() to
                (0 until types.childCount).map { types.getChildAt(it) }.map { row ->
                    listOf(R.id.measurement_type_name, R.id.measurement_type_value, R.id.measurement_type_unit, R.id.measurement_type_difference)
                        .joinToString(" ") { row.findViewById<TextView>(it)!!.shown() }.trim()
                }
        }
    }

    @Test
    fun anasLatestMeasurementsFromTheServerShowByCategory() {
        // A decimal point; kilograms and centimetres are her account's units, which the sign-in screen's sync stores.
        Locale.setDefault(Locale("en", "IE"))
        // Points the StubServer base URL property at a freshly started server, then installs
        // services and providers and signs in through SignInScreen, rather than through
        // AppStart.startAsPatient.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        SignInScreen.signIn(app, "ana.patient@example.test", "Patient-pass-1")

        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java).setup().get()
        // Her measurements come down with the screen's first refresh.
        AppStart.idleUntil { categories(activity).flatMap { it.second }.any { it.startsWith("Weight 71.8") } }

        // Both whole categories are compared in order, including the types that have no value.
        assertEquals(
            listOf(
                "Anthropometric data" to listOf("BMI 25.4 kg/m² (-0.2)", "Weight 71.8 kg (-0.6)", "Height 168 cm", "Waist circumference -", "Hip circumference -"),
                "Body composition" to listOf("Body fat percentage -", "Muscle mass -"),
            ),
            categories(activity)
        )
        // The destination's label titles the screen, in the app bar's title view.
        assertEquals("Measurements", activity.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun aPullToRefreshBringsAMeasurementAddedOnTheServer() {
        Locale.setDefault(Locale("en", "IE"))
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = Robolectric.buildActivity(MeasurementsActivity::class.java).setup().get()
        // Waits for the first load's height before the server changes, so the later row can only
        // come from the refresh.
        AppStart.idleUntil { categories(activity).flatMap { it.second }.contains("Height 168 cm") }

        // Her professional records a new height today.
        val component = app.generatedComponent() as AppComponent
        // The first value emitted for the patient is the id used for the server call.
        val patientId = component.patientDataSourceProvider.get().observePatientChanges().blockingGet()
        // Creates the height directly through the app's Retrofit MeasurementService. This bypasses
        // local storage, so the screen only learns of the height by refreshing.
        component.retrofitProvider.get().create(MeasurementService::class.java)
            .create(patientId, MeasurementAttributes(1690f, MeasurementType.HEIGHT.code, "${LocalDate.now()}T09:00:00.000Z")).blockingGet()
        val list = activity.findViewById<RecyclerView>(R.id.statusText)!!
        // Calls onRefresh on the binding of the list's parent, the same handler that a pull to
        // refresh triggers.
        DataBindingUtil.getBinding<RecyclerRefreshBindingImpl>(list.parent as View)!!.onRefresh()
        AppStart.idleUntil { categories(activity).flatMap { it.second }.contains("Height 169 cm (+1)") }

        // The BMI row changes along with the height, from 25.4 to 25.1.
        assertEquals(listOf("BMI 25.1 kg/m² (-0.3)", "Weight 71.8 kg (-0.6)", "Height 169 cm (+1)"),
            categories(activity).first().second.take(3))
    }
}
