package signup.navigation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import account.MivemexAccountManager
import app.di.AppComponent
import co.torravel.mivemex.validatecode.data.network.SubscriptionCodeService
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.MivemexActivity
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * A new patient signs up through the screens that the sign-in screen's sign-up link opens on
 * MivemexActivity's navigation, from the code to the new patient's dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {

    private val app = ApplicationProvider.getApplicationContext<co.torravel.mivemex.Application>()
    private lateinit var controller: ActivityController<MivemexActivity>
    private val activity get() = controller.get()

    @Before
    fun launch() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installProviders(app)
        AppStart.installServices(app)
        // The sign-in's illustration loops for ever: frames come only as the tests move the clock.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MivemexActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        ComposeNodes.advance(1000)
    }

    @After
    fun resumeFrames() {
        // Its screens end with it (the looping illustration stops), then frames come again for the next tests.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    private fun texts(): List<String> {
        ComposeNodes.layOut(activity)
        return ComposeNodes.texts(activity)
    }

    /** The texts of the views under [view] (a step's text is a TextView in the Compose content). */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fields() = ComposeNodes.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun await(text: String) {
        AppStart.idleUntil { ComposeNodes.advance(100); texts().contains(text) }
        assertTrue("$text not in ${texts()}", texts().contains(text))
    }

    private fun click(text: String) {
        await(text)
        assertTrue(text, ComposeNodes.click(activity, text))
    }

    /** Types into the only text field on the screen. */
    private fun type(text: String) {
        AppStart.idleUntil { ComposeNodes.advance(100); ComposeNodes.layOut(activity); fields().isNotEmpty() }
        val field = fields().single()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.advance(100)
    }

    /** In the selection dialog that shows: searches for [text], then picks the row showing it. */
    private fun pick(text: String) {
        ComposeNodes.advance(300)
        val dialog: View = ShadowDialog.getLatestDialog().window!!.decorView
        ComposeNodes.nodes(dialog).single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.advance(300)
        ComposeNodes.nodes(dialog).first { node ->
            node.config.getOrNull(SemanticsActions.SetText) == null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(300)
    }

    @Test
    fun aCodeThatNoCompanyOrPartnerGaveIsMarkedOnTheField() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.i_have_invite_code))
        type("NOT-A-CODE")
        click(app.getString(R.string.next))
        // The stand-in refuses it: the field says so and the sign-up stays on this screen.
        await(app.getString(R.string.password_code_invalid))
        assertTrue(texts().contains(app.getString(R.string.sign_up)))
    }

    @Test
    fun aPartnersPatientPicksThePartnerAndSignsUpWithItsCode() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.sign_up_option_partner_title))
        // The partners with a sign-up, from the stand-in: Save stays off until one is picked.
        await("Health Partner")
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.save_caps)))
        click("Health Partner")
        click(app.getString(R.string.save_caps))
        // The partner's own sign-up: its steps, as the partner words them; its action's link opens the sign-up with a code.
        val steps = listOf("Fill in your personal details", "Choose your email and password")
        AppStart.idleUntil { ComposeNodes.advance(100); ComposeNodes.layOut(activity); viewTexts(activity.window.decorView).containsAll(steps) }
        assertTrue(viewTexts(activity.window.decorView).toString(), viewTexts(activity.window.decorView).containsAll(steps))
        click("Create account")
        type("PARTNER-2026")
        click(app.getString(R.string.next))
        click(app.getString(R.string.welcome_button))
        await(app.getString(R.string.patient_sign_up_basic_title))
        type("Lia Costa")
        click(app.getString(R.string.next))
        click(app.getString(R.string.enum_gender_female))
        click(app.getString(R.string.patient_onboarding_next_button))
        await(app.getString(R.string.save_caps))
        click(texts().first { it.contains(" 15, ") })
        click(app.getString(R.string.save_caps))
        click(app.getString(R.string.patient_sign_up_country_placeholder))
        pick("Portugal")
        click(app.getString(R.string.patient_sign_up_country_appointment_language_placeholder))
        pick("English")
        click(app.getString(R.string.next))
        click("Lose weight")
        click(app.getString(R.string.action_continue))
        click("Weight loss")
        click(app.getString(R.string.next))
        click(app.getString(R.string.expertises_none))
        click(app.getString(R.string.next))
        await(app.getString(R.string.patient_sign_up_body_measurements_question))
        typeInField(0, "168")
        typeInField(1, "70")
        typeInField(2, "65")
        click(app.getString(R.string.next))
        // A partner's patient gives no company: the credentials come next.
        await(app.getString(R.string.create_account))
        listOf("lia.costa@example.test", "912345678", "Lia-pass-1", "Lia-pass-1").forEachIndexed(::typeInField)
        ComposeNodes.nodes(activity).single { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click(app.getString(R.string.create_account))
        AppStart.idleUntil { ComposeNodes.advance(100); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PatientDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("lia.costa@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
        // The voucher went with this sign-up: the code screen's check now finds it used.
        val check = (app.generatedComponent() as AppComponent).retrofitProvider.get().create(SubscriptionCodeService::class.java)
        assertFalse(check.validateMivemexCareSubscriptionCode("PARTNER-2026").blockingGet().subscriptionCode.usable)
    }

    @Test
    fun aCompanysMemberSignsUpWithTheWorkEmail() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.organization_has_access_to_mivemex_care))
        // Next stays off until a care company is picked and the email reads as one.
        type("rui.costa@acme.example.test")
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.next)))
        click(app.getString(R.string.sign_up_care_company_placeholder))
        pick("Acme Foods")
        // The company checks the email on the stand-in; the patient's sign-up for it opens.
        click(app.getString(R.string.next))
        click(app.getString(R.string.welcome_button))
        await(app.getString(R.string.patient_sign_up_basic_title))
    }

    @Test
    fun theKeyboardsSearchWithNoCompanyOpensTheCompanyList() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.organization_has_access_to_mivemex_care))
        type("rui.costa@acme.example.test")
        fields().single().config[SemanticsActions.OnImeAction].action!!.invoke()
        pick("Acme Foods")
        click(app.getString(R.string.next))
        await(app.getString(R.string.welcome_button))
    }

    @Test
    fun anEmailOfAnotherDomainLeadsToTheCaresErrorThatOffersToWriteToUs() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.organization_has_access_to_mivemex_care))
        type("rui.costa@example.test")
        click(app.getString(R.string.sign_up_care_company_placeholder))
        pick("Acme Foods")
        click(app.getString(R.string.next))
        await(app.getString(R.string.sign_up_mivemex_care_error_email_invalid_for_company_title))
        click(app.getString(R.string.sign_up_mivemex_care_error_company_not_active_primary_cta))
        // Contact us: a mail app, or the support address copied when there is none.
        AppStart.idleUntil { ComposeNodes.advance(100); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aPatientWhoseNutritionistWorksWithTheAppIsSentToSignIn() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.dietitian_works_with_mivemex))
        await(app.getString(R.string.your_practitioner_can_give_access))
        click(app.getString(R.string.go_to_sign_in))
        await(app.getString(R.string.login))
        ComposeNodes.advance(1000)
        assertFalse(texts().contains(app.getString(R.string.your_practitioner_can_give_access)))
    }

    @Test
    fun oneWhomNoOptionFitsIsSentToTheCaresPage() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.looking_for_another_option))
        click(app.getString(R.string.more_about_mivemex_care))
        AppStart.idleUntil { ComposeNodes.advance(100); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(app.getString(R.string.mivemex_care_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aFamilyCodeWithNoPlaceLeftShowsTheFullFamily() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.i_have_invite_code))
        type("USED-2025")
        click(app.getString(R.string.next))
        await(app.getString(R.string.family_is_full_title))
    }

    @Test
    fun aFamilyInvitationsCodeLeadsThroughThePatientsSignUpSteps() {
        click(app.getString(R.string.login))
        click(app.getString(R.string.i_have_invite_code))
        type("FAMILY-2026")
        click(app.getString(R.string.next))
        click(app.getString(R.string.welcome_button))
        // Name, gender, birthdate, country, goal, main concern, restrictions: each step's button stays
        // off until its input is given, then leads to the next step.
        await(app.getString(R.string.patient_sign_up_basic_title))
        // The code screen's own Next leaves with its exit transition: the frames run past it first.
        ComposeNodes.advance(1000)
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.next)))
        type("Rita Sousa")
        click(app.getString(R.string.next))
        click(app.getString(R.string.enum_gender_female))
        click(app.getString(R.string.patient_onboarding_next_button))
        await(app.getString(R.string.save_caps))
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.save_caps)))
        // The picker's days read as dates ("Monday, March 15, 2027"): the 15th of the month shown.
        click(texts().first { it.contains(" 15, ") })
        click(app.getString(R.string.save_caps))
        await(app.getString(R.string.patient_sign_up_country_placeholder))
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.next)))
        click(app.getString(R.string.patient_sign_up_country_placeholder))
        pick("Portugal")
        click(app.getString(R.string.patient_sign_up_country_appointment_language_placeholder))
        pick("English")
        assertTrue(texts().containsAll(listOf("Portugal", "English")))
        click(app.getString(R.string.next))
        // The goals of the family's company, from the stand-in: one is needed to go on.
        await("Lose weight")
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.action_continue)))
        click("Lose weight")
        click(app.getString(R.string.action_continue))
        await("Weight loss")
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.next)))
        click("Weight loss")
        click(app.getString(R.string.next))
        // The stand-in has no restriction or chronic disease to list: "none" is the choice.
        await(app.getString(R.string.expertises_none))
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.next)))
        click(app.getString(R.string.expertises_none))
        click(app.getString(R.string.next))
        // Body measurements: Next stays off until height, weight and weight goal all hold numbers.
        await(app.getString(R.string.patient_sign_up_body_measurements_question))
        typeInField(0, "168")
        typeInField(1, "70")
        typeInField(2, "about 65")
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.next)))
        typeInField(2, "65")
        click(app.getString(R.string.next))
        // Company and department (the family's company step): "other" is named in a field of its own.
        await(app.getString(R.string.patient_sign_up_company_title))
        typeInField(0, "Acme")
        click(app.getString(R.string.patient_sign_up_company_department_placeholder))
        pick(app.getString(R.string.patient_sign_up_company_department_other))
        typeInField(1, "Research")
        click(app.getString(R.string.next))
        // Credentials: the account is made only once the password is confirmed and the terms accepted.
        await(app.getString(R.string.create_account))
        listOf("ana.patient@example.test", "912345678", "Rita-pass-1", "Rita-pass-1").forEachIndexed(::typeInField)
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.create_account)))
        ComposeNodes.nodes(activity).single { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A password without upper case, digit and symbol keeps it off, even confirmed.
        listOf(2, 3).forEach { typeInField(it, "weakpass") }
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.create_account)))
        listOf(2, 3).forEach { typeInField(it, "Rita-pass-1") }
        // An email that has an account already is marked on its field; another one makes the account.
        click(app.getString(R.string.create_account))
        await(app.getString(R.string.sign_up_fragment_email_already_registered))
        typeInField(0, "rita.sousa@example.test")
        click(app.getString(R.string.create_account))
        // The sign in that follows keeps the account and opens the new patient's dashboard.
        AppStart.idleUntil { ComposeNodes.advance(100); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PatientDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("rita.sousa@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
    }

    private fun typeInField(index: Int, text: String) {
        ComposeNodes.layOut(activity)
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.advance(100)
    }
}
