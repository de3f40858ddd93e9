/*
 * Marks the value types an event can carry. Each one must be Parcelable so EventProperties can
 * write it.
 */
package co.torravel.mivemex.analytics.data

import android.os.Parcelable

interface EventValue : Parcelable
