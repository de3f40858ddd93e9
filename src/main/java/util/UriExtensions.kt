package util

import android.content.ContentResolver
import android.net.Uri

/** Whether the URI names an app resource (android.resource scheme). */
fun Uri.isResourceUri(): Boolean = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
