/*
 * Connects a dots indicator to a scrollable view through three hooks that a subclass supplies:
 * reading the adapter, watching it for changes and wrapping both in a page-count provider. attach
 * calls these hooks in that order.
 */
package onboarding

import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView

internal abstract class DotsIndicatorAttacher<Attachable : Any, Adapter> {

    abstract fun getAdapter(attachable: Attachable): Adapter?

    abstract fun registerObserver(
        attachable: Attachable,
        adapter: Adapter,
        onChange: () -> Unit,
    )

    abstract fun createPager(
        attachable: Attachable,
        adapter: Adapter,
    ): MivemexOnboardingSliderView.PageCountProvider

    fun attach(
        dotsIndicator: MivemexOnboardingSliderView,
        attachable: Attachable,
    ) {
        // Attach only after an adapter is set on the view; otherwise this throws at once.
        val adapter = getAdapter(attachable) ?: throw IllegalStateException(
            "Please set an adapter to the view pager 2 before initializing the dots indicator",
        )

        // From here on, any later adapter change redraws the dots.
        registerObserver(attachable, adapter) { dotsIndicator.refreshDots() }

        val pageCountProvider = createPager(attachable, adapter)
        dotsIndicator.setPager(pageCountProvider)
        // This runs after setPager, so the first redraw already uses the new provider.
        dotsIndicator.refreshDots()
    }
}
