package co.torravel.mivemex.elrador.ui.widget.helper

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import kotlin.math.max
import kotlin.math.min

/*
Simple LayoutManager that handles a max width on widget layouts
 */
class ProfessionalRecommendationsLayoutManager(
  val context: Context
) :
  LinearLayoutManager(
    RecyclerView.HORIZONTAL,
    false
  ) {

  private val isTablet = context.resources.getBoolean(R.bool.is_tablet)

  /**
   * All three factories go through applyMaxWidth, so every child gets the clamp however its params
   * were created.
   */
  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    val layoutParams = super.generateDefaultLayoutParams()
    applyMaxWidth(layoutParams)
    return layoutParams
  }

  override fun generateLayoutParams(
    context: Context,
    attrs: AttributeSet
  ): RecyclerView.LayoutParams {
    val layoutParams = RecyclerView.LayoutParams(context, attrs)
    applyMaxWidth(layoutParams)
    return layoutParams
  }

  override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
    val layoutParams = super.generateLayoutParams(lp)
    applyMaxWidth(layoutParams)
    return layoutParams
  }

  /**
   * Applies the width of the viewHolder, considering the layoutParams provided and taking into
   * account the width of the RecyclerView, its padding and the maximum and minimum width
   *
   * @param layoutParams RecyclerView.LayoutParams
   */
  private fun applyMaxWidth(layoutParams: RecyclerView.LayoutParams) {
    // On tablets there is no upper or lower bound and no extra padding, so items take the full
    // available width.
    val maxWidth = if (isTablet) Int.MAX_VALUE else context.resources.getDimensionPixelSize(R.dimen.pro_recommendations_max_vh_width)
    val minWidth = if (isTablet) 0 else context.resources.getDimensionPixelSize(R.dimen.pro_recommendations_min_vh_width)
    val horizontalPadding = if (isTablet) 0 else context.resources.getDimensionPixelSize(R.dimen.pro_recommendations_vh_horizontal_padding)

    // Clamps the available width into [minWidth, maxWidth]. E.g. width 1080, no padding,
    // horizontal padding 96 and margins 16 + 16 leave 952, then capped by maxWidth. A width of 0
    // before layout falls back to minWidth.
    layoutParams.width = min(
      maxWidth,
      max(
        minWidth,
        width - paddingStart -
          paddingEnd - (horizontalPadding) - layoutParams.marginStart - layoutParams.marginEnd
      )
    )
  }
}
