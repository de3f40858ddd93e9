package databinding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView

/**
 * The challenges onboarding dialog (R.layout.onboarding): its title bar with the close item, the pages, their dots and
 * the next and finish buttons.
 */
class OnboardingBinding(
    val root: View,
    val title: Toolbar,
    val pager: ViewPager2,
    val slider: MivemexOnboardingSliderView,
    val firstButton: Button,
    val secondButton: Button,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = OnboardingBinding(
            view,
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.pager),
            view.requireViewById(R.id.slider),
            view.requireViewById(R.id.firstButton),
            view.requireViewById(R.id.secondButton),
        )
    }
}
