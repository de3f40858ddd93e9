package chartrenderer

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** The measurement chart's right axis renderer, with the label paddings (pixels) that the details screen gives. */
class MeasurementYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    transformer: Transformer,
    val verticalPadding: Int,
    val horizontalPadding: Int
) : YAxisRenderer(viewPortHandler, yAxis, transformer)
