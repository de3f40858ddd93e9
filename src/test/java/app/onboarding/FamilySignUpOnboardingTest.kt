/*
 * Drives the patient onboarding manager's three sign-up paths (family code, care company, partner
 * entity) and its goals fetch against StubServer. Every outgoing request body is captured to check
 * how the answers are encoded. setUp rebuilds the app's Retrofit on a copy of its OkHttp client
 * with one extra interceptor, which parses each body into sent. Each sign-up test calls one
 * manager method, reads the single recorded body and checks its JSON field names and values. It
 * then signs in with the chosen password to show the account was created.
 */
package app.onboarding

import androidx.test.core.app.ApplicationProvider
import app.analytics3.BrandDiscoverySourceUserProperties
import app.analytics3.DeviceUserProperties
import app.di2.ServiceProviderImpl
import app.model.Measurement
import app.model.NewPatientForCompany
import app.model.NewPatientForExternalEntity
import co.torravel.mivemex.Application
import co.torravel.mivemex.AppStart
import app.di.AppComponent
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import co.torravel.mivemex.language.data.network.LanguagesService
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.Department
import co.torravel.mivemex.patientonboarding.data.network.PatientOnboardingService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import language.AppointmentLanguage
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.time.LocalDate

/**
 * A new patient invited by a family member signs up with the family code and the onboarding
 * answers (main goal, concerns, measurements): the manager sends them to the stand-in server,
 * which creates the account. The same for a care company's collaborator and a partner's patient.
 */
@RunWith(RobolectricTestRunner::class)
class FamilySignUpOnboardingTest {

    /**
     * The interceptor fills this list while holding a lock on the list itself. Tests read it with
     * single(), so each sign-up must send exactly one request with a body.
     */
    private val sent = mutableListOf<JsonObject>()
    private lateinit var app: Application
    private lateinit var manager: PatientOnboardingManagerImpl

    @Before
    fun setUp() {
        // Starts the server and publishes its URL under StubServer.BASE_URL_PROPERTY before the
        // component's Retrofit is fetched below.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        app = ApplicationProvider.getApplicationContext()
        val retrofit = (app.generatedComponent() as AppComponent).retrofitProvider.get()
        // The app's own client, with the request bodies kept for the checks.
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            chain.request().body?.let { body ->
                val buffer = Buffer().also(body::writeTo)
                // writeTo copies the body into a fresh Buffer, and the text is parsed as a JSON
                // object. A body that is not a JSON object throws from asJsonObject inside the
                // call.
                synchronized(sent) { sent += JsonParser.parseString(buffer.readUtf8()).asJsonObject }
            }
            // The original request goes on unchanged; the interceptor only records it.
            chain.proceed(chain.request())
        }.build()
        // Retrofit.newBuilder keeps the app's converters and call adapters and swaps only the
        // client, so the services encode bodies as the app does.
        val recorded = retrofit.newBuilder().client(client).build()
        // Built by hand so that both services come from the recording Retrofit.
        manager = PatientOnboardingManagerImpl(
            recorded.create(PatientOnboardingService::class.java),
            recorded.create(LanguagesService::class.java),
            ServiceProviderImpl()
        )
    }

    /**
     * A fixed profile used by the family and company tests, where only the email varies. FEMALE is
     * read back as gender_id 1 and companyId 1 as company_id. The password is the one later passed
     * to AppStart.signIn.
     */
    private fun newPatient(email: String) = NewPatientForCompany(
        email = email, companyId = 1, gender = Gender.FEMALE, password = "Family-pass-1",
        birthdate = LocalDate.of(1990, 5, 17), appointmentLanguage = AppointmentLanguage.ENGLISH,
        countryAlpha2Code = "PT", administrativeDivision = null, phoneNumber = null, name = "Rita Lima"
    )

    /**
     * Runs the family sign-up inside runBlocking, so a refusal reaches the caller as a thrown
     * exception. The answers are fixed: main goal, concern id 3, one free-text concern and two
     * weight measurements, the second flagged as a goal.
     */
    private fun signUp(email: String, code: String) = runBlocking {
        manager.createPatientFromFamily(
            newPatient(email),
            "lose_weight",
            Concern.Id(3),
            listOf(Concern.FreeText("Late dinners", ExpertiseCategory.RelationshipWithFood)),
            listOf(Measurement(MeasurementType.WEIGHT, 72.5f, false), Measurement(MeasurementType.WEIGHT, 68f, true)),
            DeviceUserProperties(osVersion = "15", deviceVersion = "robolectric", appVersion = "1.0", screenResolution = "320x470", language = "en"),
            BrandDiscoverySourceUserProperties("friend", null),
            code
        )
    }

    @Test
    fun theAnswersReachTheServerAndTheAccountIsCreated() {
        signUp("rita.lima@example.test", "FAMILY-2026")

        // single() fails unless this sign-up sent exactly one request with a body.
        val body = sent.single()
        val patient = body.getAsJsonObject("patient")
        assertEquals(1, patient.get("gender_id").asInt)
        assertEquals("1990-05-17", patient.get("birthdate").asString)
        // Compared with the enum's own id, so the test does not fix the number.
        assertEquals(AppointmentLanguage.ENGLISH.id, patient.get("appointment_language_id").asInt)
        assertEquals("PT", patient.get("country").asString)
        val onboarding = body.getAsJsonObject("onboarding_data")
        assertEquals("lose_weight", onboarding.get("main_goal").asString)
        // Concern.Id(3) becomes an object with an id field. The free-text concern below becomes a
        // category plus a value instead.
        assertEquals(3, onboarding.getAsJsonObject("main_concern").get("id").asInt)
        val freeText = onboarding.getAsJsonArray("secondary_concerns")[0].asJsonObject
        // ExpertiseCategory.RelationshipWithFood is sent as the snake_case string.
        assertEquals("relationship_with_food", freeText.get("category").asString)
        assertEquals("Late dinners", freeText.get("value").asString)
        // Index 1 is the second Measurement, 68f flagged as a goal. Read back as a double, 68.0
        // matches with a zero delta because 68 is exact in a float.
        val goal = onboarding.getAsJsonArray("measurements")[1].asJsonObject
        assertEquals(MeasurementType.WEIGHT.code, goal.get("measurement_type_id").asInt)
        assertEquals(68.0, goal.get("value").asDouble, 0.0)
        assertTrue(goal.get("is_goal").asBoolean)
        assertEquals("friend", body.getAsJsonObject("user_properties").get("brand_discovery_source").asString)
        // The family code travels under subscription, apart from the patient and onboarding
        // objects.
        assertEquals("FAMILY-2026", body.getAsJsonObject("subscription").get("code").asString)

        // The new patient can sign in with the password chosen at sign-up.
        AppStart.signIn(app, "rita.lima@example.test", "Family-pass-1")
    }

    @Test
    fun aCareCompanysCollaboratorSignsUpWithTheAnswers() {
        runBlocking {
            // The arguments are the patient, the main goal, no main concern, one secondary concern
            // by id, no measurements, the device properties and no brand source. The final true is
            // checked below as company_collaborator_verified.
            manager.createPatientFromCompany(
                newPatient("new.person@acme.example.test"), "eat_better", null, listOf(Concern.Id(2)),
                emptyList(),
                DeviceUserProperties(osVersion = "15", deviceVersion = "robolectric", appVersion = "1.0", screenResolution = "320x470", language = "en"),
                null, true
            )
        }
        val body = sent.single()
        // The company_id of 1 comes from newPatient's companyId.
        assertEquals(1, body.getAsJsonObject("patient").get("company_id").asInt)
        assertTrue(body.get("company_collaborator_verified").asBoolean)
        val onboarding = body.getAsJsonObject("onboarding_data")
        assertEquals("eat_better", onboarding.get("main_goal").asString)
        // A concern given only by id is sent as an object whose id field is 2.
        assertEquals(2, onboarding.getAsJsonArray("secondary_concerns")[0].asJsonObject.get("id").asInt)
        AppStart.signIn(app, "new.person@acme.example.test", "Family-pass-1")
    }

    @Test
    fun aPartnersPatientSignsUpWithTheirDepartment() {
        runBlocking {
            // The department text is padded and capitalised. The assertion below expects it
            // trimmed and lowercased, so the padded Logistics arrives as logistics.
            manager.createPatientFromExternalEntity(
                "acme-partner", Department.Other(99, "other", "  Logistics "),
                NewPatientForExternalEntity(
                    email = "partner.person@example.test", partnerExternalId = "P-77", gender = Gender.MALE,
                    password = "Family-pass-1", birthdate = LocalDate.of(1985, 1, 2), appointmentLanguage = AppointmentLanguage.PORTUGUESE,
                    countryAlpha2Code = "PT", administrativeDivision = null, phoneNumber = null, name = "Nuno Reis"
                ),
                "lose_weight", null, emptyList(), listOf(Measurement(MeasurementType.WEIGHT, 80f, false)),
                DeviceUserProperties(osVersion = "15", deviceVersion = "robolectric", appVersion = "1.0", screenResolution = "320x470", language = "pt"),
                null, null, null
            )
        }
        val body = sent.single()
        // A department of one's own is sent in lower case, without surrounding blanks.
        val department = body.getAsJsonObject("partner_patient_company").getAsJsonObject("department")
        assertEquals("other", department.get("code").asString)
        assertEquals("logistics", department.get("other").asString)
        // The partner's external id is sent inside the patient object.
        assertEquals("P-77", body.getAsJsonObject("patient").get("partner_external_id").asString)
        // The single 80f weight measurement is read back as 80.0.
        assertEquals(80.0, body.getAsJsonObject("onboarding_data").getAsJsonArray("measurements")[0].asJsonObject.get("value").asDouble, 0.0)
        AppStart.signIn(app, "partner.person@example.test", "Family-pass-1")
    }

    @Test
    fun theGoalsToChooseFromComeWithTheirCategories() {
        // The goal codenames come back in the server's order, lose_weight before eat_better, and
        // each carries its expertise categories.
        val offered = runBlocking { manager.fetchNutritionGoals(1, null, null) }
        assertEquals(listOf("lose_weight", "eat_better"), offered.goals.map { it.codename })
        assertEquals(
            listOf(ExpertiseCategory.RelationshipWithFood, ExpertiseCategory.HealthCondition),
            offered.goals[1].expertiseCategories
        )
        // single() requires exactly one expertise in the answer.
        assertEquals(ExpertiseCategory.Weight, offered.expertises.single().expertiseCategory)
    }

    @Test
    fun eachRefusalGivesItsSignUpException() {
        // Turns an accepted sign-up into a test failure and returns the caught exception. An
        // exception of any other type escapes and fails the test as well.
        fun refusal(email: String, code: String): PatientSignUpException = try {
            signUp(email, code)
            throw AssertionError("the server accepted $email with $code")
        } catch (e: PatientSignUpException) {
            e
        }
        // An email that already has an account, the seeded patient's, maps to
        // EmailAlreadyRegisteredException.
        assertTrue(refusal("ana.patient@example.test", "FAMILY-2026") is PatientSignUpException.EmailAlreadyRegisteredException)
        // A malformed email is refused with InvalidEmailException.
        assertTrue(refusal("not-an-email", "FAMILY-2026") is PatientSignUpException.InvalidEmailException)
        // A family code that was used already: no code of its own in this flow.
        assertTrue(refusal("new.member@example.test", "USED-2025") is PatientSignUpException.GenericException)
    }
}
