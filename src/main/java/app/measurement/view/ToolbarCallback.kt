/*
 * Contract for binding a given toolbar and later releasing that binding.
 */
package app.measurement.view

import com.google.android.material.appbar.MaterialToolbar

interface ToolbarCallback {
    fun bindToolbar(toolbar : MaterialToolbar)
    fun unbindToolbar()
}
