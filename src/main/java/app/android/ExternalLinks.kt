package app.android

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web pages outside the app. */
object ExternalLinks {
    /** Opens [uri] in the app that handles it (the browser). */
    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
