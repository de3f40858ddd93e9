/*
 * Checks data-binding pieces without a full activity. One piece is ThreeTextLayoutBinding, built
 * by hand over an inflated card layout. The other is TextInputBindings' text watcher and
 * change-guarded setter on a TextInputEditText. Counters in each listener show when it fires and
 * whether rebinding replaces or removes the previous watcher.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.InverseBindingListener
import androidx.test.core.app.ApplicationProvider
import app.binding.TextInputBindings
import co.torravel.mivemex.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Wrapped in a MaterialComponents theme so the material widgets get the theme attributes they
     * read.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun threeTextLayoutMapsItsSlotsInReverse() {
        val root = LayoutInflater.from(context).inflate(R.layout.card_address_layout, null)
        // The binding is constructed directly over the root, with a null binding component.
        val binding = ThreeTextLayoutBinding(null, root)
        binding.executePendingBindings()

        assertSame(root, binding.root)
        assertFalse(binding.hasPendingBindings())

        val layout = root as ViewGroup
        // The first and third text fields are the root's first and third children.
        assertSame(layout.getChildAt(0), binding.firstText)
        assertSame(layout.getChildAt(2), binding.thirdText)
        // setVariable returns false for variable id 1, so this layout declares no variable under
        // it.
        assertFalse(binding.setVariable(1, "x"))
    }

    @Test
    fun boundTextWatcherReportsEditsAndEqualTextIsLeftAlone() {
        val field = TextInputEditText(context)
        var changes = 0
        // Binding installs a watcher, and the setText that follows fires it once.
        TextInputBindings.bindTextChanged(field, InverseBindingListener { changes++ })
        field.setText("70")
        assertEquals(1, changes)

        // The same text is not set again, so the watcher does not fire.
        TextInputBindings.setTextIfChanged(field, "70")
        assertEquals(1, changes)
        // A different value is set, so the watcher fires again.
        TextInputBindings.setTextIfChanged(field, "71")
        assertEquals(2, changes)

        // Rebinding swaps the watcher instead of stacking a second one.
        var others = 0
        TextInputBindings.bindTextChanged(field, InverseBindingListener { others++ })
        field.setText("72")
        // The old counter stays at 2 while only the new listener counts the edit.
        assertEquals(2, changes)
        assertEquals(1, others)
    }

    @Test
    fun nullTextCountsAsEmptyAndClearsOnlyFilledFields() {
        val field = TextInputEditText(context)
        var changes = 0
        TextInputBindings.bindTextChanged(field, InverseBindingListener { changes++ })

        // The field is already empty, so null matches the current text and nothing is set.
        TextInputBindings.setTextIfChanged(field, null)
        assertEquals(0, changes)

        field.setText("Lisbon")
        TextInputBindings.setTextIfChanged(field, null)
        // Two changes: one for the first text, and one when null clears the field to empty.
        assertEquals(2, changes)
        assertEquals("", field.text.toString())

        // A null listener only removes the watcher.
        TextInputBindings.bindTextChanged(field, null)
        field.setText("Porto")
        // The count stays at 2 because no watcher is left.
        assertEquals(2, changes)
    }
}
