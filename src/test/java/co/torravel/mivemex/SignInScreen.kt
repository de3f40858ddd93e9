package co.torravel.mivemex

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.ComposeNodes
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Signs in as a person does: the manifest's launcher is started, it opens the sign-in screen, the email
 * and password are typed, the terms ticked and "Sign in" tapped. The screen's own sign-in runs, with the
 * account-settings sync that [AppStart.signIn] leaves out.
 */
object SignInScreen {

    /** Starts the manifest's launcher with the intent that Android's launcher sends; gives the started activity. */
    fun launch(application: android.app.Application): Activity = launchController(application).get()

    /** As [launch], with the activity's controller (to end it: a screen left running animates on into later tests). */
    fun launchController(application: android.app.Application): ActivityController<out Activity> {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
            .addCategory(Intent.CATEGORY_LAUNCHER).setAction(Intent.ACTION_MAIN)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * From the launcher, signs [email] in on the sign-in screen; gives the intent of the activity that the
     * screen opens after the sign-in (a dashboard; a professional who may also try the example patient picks their own
     * account first). Manifest services and providers are to be installed first.
     */
    fun signIn(application: android.app.Application, email: String, password: String): Intent {
        // The sign-in's illustration loops for ever: frames come only as the clock is moved here.
        ShadowChoreographer.setPaused(true)
        try {
            val launcher = launchController(application)
            var controller: ActivityController<out Activity> = launcher
            var activity = controller.get()
            if (activity !is MivemexActivity) {
                // The launcher routes to the sign-in activity.
                AppStart.idleUntil { activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null }
                val next = shadowOf(activity).nextStartedActivity
                assertNotNull("the launcher opened nothing", next)
                controller = Robolectric.buildActivity(MivemexActivity::class.java, next).setup()
                activity = controller.get()
            }
            val fields = {
                ComposeNodes.layOut(activity)
                ComposeNodes.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            }
            AppStart.idleUntil { ComposeNodes.advance(100); fields().size >= 2 }
            fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(email))
            ComposeNodes.advance(100)
            fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
            ComposeNodes.advance(100)
            ComposeNodes.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ComposeNodes.advance(100)
            ComposeNodes.click(activity, application.getString(R.string.membership_subscribe))
            AppStart.idleUntil { ComposeNodes.advance(100); shadowOf(activity).peekNextStartedActivity() != null }
            var next = shadowOf(activity).nextStartedActivity
            assertNotNull("the sign-in opened nothing: ${ComposeNodes.texts(activity)}", next)
            if (next.component!!.className == SignInWithPatientExampleActivity::class.java.name) {
                // A professional who may also try the example patient: their own account is picked.
                val choice = Robolectric.buildActivity(SignInWithPatientExampleActivity::class.java, next).setup().get()
                choice.findViewById<View>(R.id.login_button)!!.performClick()
                AppStart.idleUntil { choice.isFinishing }
                shadowOf(activity).receiveResult(next, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
                AppStart.idleUntil { ComposeNodes.advance(100); shadowOf(activity).peekNextStartedActivity() != null }
                next = shadowOf(activity).nextStartedActivity
                assertNotNull("the professional's sign-in opened nothing: ${ComposeNodes.texts(activity)}", next)
            }
            // Destroyed, not only finished: its looping illustration would keep every later idle of the
            // main looper busy for ever.
            controller.pause().stop().destroy()
            if (launcher !== controller) launcher.pause().stop().destroy()
            return next
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
