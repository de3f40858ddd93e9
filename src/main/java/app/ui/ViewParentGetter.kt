/*
 * Wraps ViewParent.getParent as a reusable function value.
 */
package app.ui

import android.view.ViewParent

object ViewParentGetter {

    val GET_PARENT: (ViewParent) -> ViewParent? = ViewParent::getParent

}
