/*
 * Sealed Parcelable type, so every implementation must be declared in this package and module.
 */
package co.torravel.mivemex.common.ui.text

import android.os.Parcelable

sealed interface UiText : Parcelable
