/*
 * Inflates MivemexTopNav and checks its starting state and setters: the page title, tab bar and
 * edit text start hidden; setting title makes the page title visible; after the arrow tab bar is
 * shown, the subtitle lands on the inner topBar's title.
 */
package co.torravel.mivemex.common.ui.component

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MivemexTopNavTest {
    /**
     * The view is inflated under a MaterialComponents theme, so Material widgets and theme
     * attributes resolve during inflation.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun inflatesItsSectionsHiddenAndRevealsThePageTitle() {
        val topNav = MivemexTopNav(context, null)
        assertEquals(View.GONE, topNav.pageTitle.visibility)
        assertEquals(View.GONE, topNav.tabBar.visibility)
        assertEquals(View.GONE, topNav.editText.visibility)

        topNav.title = "Diary"
        assertEquals(View.VISIBLE, topNav.pageTitle.visibility)
        assertEquals("Diary", topNav.title)

        topNav.setPreviousEnabled(false)
        topNav.showArrowTabBar()
        topNav.subtitle = "Today"
        assertEquals("Today", topNav.topBar.title)
        // The previous button is looked up by id from the common ui module's R, and !! fails the
        // test if it was not inflated.
        assertFalse(topNav.findViewById<View>(co.torravel.mivemex.common.ui.R.id.view_mivemex_app_bar_previous)!!.isEnabled)
    }
}
