/*
 * App bar that inflates its own layout: a toolbar, a page title, a tab bar, a previous/next arrow
 * row and a text field. It configures these views from XML attributes. Every view accessor reads
 * through one lazily inflated binding. The init block hides the four optional sections, then reads
 * the MivemexAppBarLayout styleable and shows each section only when its attributes give usable
 * values. After that, callers can set titles, arrow state and click listeners, and connect the
 * toolbar's back arrow to a NavController.
 */
package co.torravel.mivemex.common.ui.component

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.NavController
import co.torravel.mivemex.common.ui.R
import co.torravel.mivemex.common.ui.databinding.ViewMivemexTopNavBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class MivemexTopNav(context: Context, attr: AttributeSet?) :
    AppBarLayout(context, attr) {

    /**
     * Like every view accessor here, this is a getter over binding, so whichever accessor is read
     * first triggers the inflation.
     */
    val topBar: MaterialToolbar get() = binding.viewMivemexAppBarLayoutToolbar

    val pageTitle: MivemexPageTitle get() = binding.viewMivemexAppBarLayoutPageTitle

    val tabBar: MivemexTabBar get() = binding.viewMivemexAppBarLayoutTabBar
    
    /**
     * Setting any value, even null, also makes the page title visible. The getter returns null
     * when no title is set.
     */
    var title: String?
        get() = pageTitle.title?.toString()
        set(value) {
            pageTitle.title = value
            if (pageTitle.visibility != View.VISIBLE) { pageTitle.visibility = View.VISIBLE }
        }

    //Next Previous Arrow
    private val arrowTabBar: LinearLayout
        get() = binding.viewMivemexAppBarLayoutArrowNav

    /**
     * Once shown, the row stays visible, because only the init block hides it.
     */
    fun showArrowTabBar() {
        if (arrowTabBar.visibility != View.VISIBLE) arrowTabBar.visibility = View.VISIBLE
    }

    private val previousButton get() = binding.viewMivemexAppBarPrevious
    private val nextButton get() = binding.viewMivemexAppBarNext

    private val arrowTabBarTitle: TextView
        get() = binding.viewMivemexAppBarLayoutArrowNavTitle

    fun setArrowBarTitle(title: String?) {
        arrowTabBarTitle.text = title
    }
    
    fun setPreviousEnabled(enabled: Boolean) {
        previousButton.isEnabled = enabled
    }
    
    fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    fun setPreviousArrowClickListener(listener: OnClickListener) {
        previousButton.setOnClickListener(listener)
    }

    fun setNextArrowClickListener(listener: OnClickListener) {
        nextButton.setOnClickListener(listener)
    }
    
    // Edit Text
    val editText get() = binding.viewMivemexAppBarTextInputEditText

    /**
     * Must stay declared above the init block. Kotlin runs property initializers and init blocks
     * in source order, so init would otherwise read an uninitialized lazy. NONE adds no locking
     * around the first inflation.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))
    private val binding: ViewMivemexTopNavBinding get() = bindingLazy.value

    init {
        tabBar.isVisible = false
        pageTitle.isVisible = false
        arrowTabBar.isVisible = false
        editText.isVisible = false
        // Reads the attributes with no default style. The array is recycled only after all four
        // sections have read it, so none of them may keep a reference to it.
        with(this.context.obtainStyledAttributes(attr, R.styleable.MivemexAppBarLayout, 0, 0)) {
            setToolbar(this)
            setAppBarPageTitle(this)
            setArrowBar(this)
            setEditText(this)
            recycle()
        }
    }

    /**
     * Without the attribute, the toolbar keeps whatever logo the layout gives it.
     */
    private fun setToolbar(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_top_bar_logo)) {
            val logoDrawable = typedArray.getDrawable(R.styleable.MivemexAppBarLayout_nabl_top_bar_logo)
            topBar.logo = logoDrawable
        }
    }
    
    private fun setEditText(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_edit_text_hint)) {
            val hint = typedArray.getString(R.styleable.MivemexAppBarLayout_nabl_edit_text_hint)
            // A null or blank hint leaves the field hidden.
            if (hint != null && hint.isNotBlank()) {
                editText.hint = hint
                editText.visibility = VISIBLE
            }
        }
    }

    private fun setArrowBar(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_title)) {
            val title = typedArray.getString(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_title)
            if (title != null && title.isNotBlank()) {
                arrowTabBarTitle.text = title
                showArrowTabBar()
            }
        }
        // Declaring this attribute always shows the arrow row. If the drawable resolves to null,
        // only the previous button is hidden.
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_previous_icon)) {
            val icon = typedArray.getDrawable(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_previous_icon)
            if (icon != null) {
                previousButton.visibility = VISIBLE
                previousButton.icon = icon
            } else previousButton.visibility = GONE
            showArrowTabBar()
        }
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_previous_icon_tint)) {
            // getResourceId returns DEFAULT_VALUE when the value is not a resource reference, such
            // as a raw color literal, so such values are ignored.
            val tint = typedArray.getResourceId(
                R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_previous_icon_tint,
                DEFAULT_VALUE
            )
            if (tint != DEFAULT_VALUE) {
                previousButton.setIconTintResource(tint)
            }
        }
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_next_icon)) {
            val icon = typedArray.getDrawable(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_next_icon)
            if (icon != null) {
                nextButton.visibility = VISIBLE
                nextButton.icon = icon
            } else nextButton.visibility = GONE
            showArrowTabBar()
        }

        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_next_icon_tint)) {
            val tint = typedArray.getResourceId(
                R.styleable.MivemexAppBarLayout_nabl_arrow_nav_bar_next_icon_tint,
                DEFAULT_VALUE
            )
            if (tint != DEFAULT_VALUE) {
                nextButton.setIconTintResource(tint)
            }
        }
    }

    private fun setAppBarPageTitle(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_page_title_title)) {
            val title = typedArray.getString(R.styleable.MivemexAppBarLayout_nabl_page_title_title)
            // Goes through the title setter, so the page title also becomes visible.
            if (title != null && title.isNotBlank()) {
                this.title = title
            }
        }
        if (typedArray.hasValue(R.styleable.MivemexAppBarLayout_nabl_page_title_menu)) {
            val menuRes =
                typedArray.getResourceId(
                    R.styleable.MivemexAppBarLayout_nabl_page_title_menu,
                    DEFAULT_VALUE
                )
            // A menu alone is enough to show the page title, even with no title text.
            if (menuRes != DEFAULT_VALUE) {
                pageTitle.inflateMenu(menuRes)
                if (pageTitle.visibility != View.VISIBLE) {
                    pageTitle.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the top toolbar gets the back arrow. Tapping it calls navigateUp and ignores its
     * result.
     */
    fun setupWithNavController(navController: NavController) {
        val toolbar: Toolbar = topBar
        toolbar.setNavigationIcon(R.drawable.ic_figma_bar_arrow_nav_back)
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }

    /**
     * Inflates the layout straight into this view group and binds from the group, so the inflated
     * views become children of the app bar itself.
     */
    private class BindingInflater(private val group: ViewGroup) :
        () -> ViewMivemexTopNavBinding {
        override fun invoke(): ViewMivemexTopNavBinding {
            val inflater = LayoutInflater.from(group.context)
            inflater.inflate(R.layout.view_mivemex_top_nav, group)
            return ViewMivemexTopNavBinding.bind(group)
        }
    }

    /**
     * Maps to the top toolbar's title, not the page title, and, unlike title, never changes
     * visibility.
     */
    var subtitle: String?
        get() = topBar.title?.toString()
        set(value) {
            topBar.title = value
        }

    companion object {
        /**
         * ID_NULL is 0, which no real resource uses, so it marks a missing reference.
         */
        private const val DEFAULT_VALUE = Resources.ID_NULL
    }

}
