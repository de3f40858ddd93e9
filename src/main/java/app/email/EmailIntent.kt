package app.email

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a mail app with a message to [email]; returns false when no app on the device takes it.
 */
fun Context.emailIntent(email: String): Boolean {
	val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
		.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	return try {
		startActivity(intent)
		true
	} catch (e: ActivityNotFoundException) {
		false
	}
}
