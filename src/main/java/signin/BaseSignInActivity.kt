package signin

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the professional's sign-in choice screen (SignInWithPatientExampleActivity). The
 * screen injects nothing: its view model takes no arguments, so the default factory builds it.
 */
abstract class BaseSignInActivity : AppCompatActivity()
