/*
 * Paints text with a shader built from a ShaderBrush once a size is known. shaderState holds the
 * target size, shader is derived from it, and updateDrawState applies the alpha and the shader to
 * the paint.
 */
package app.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.theme.setTextAlpha

public class BrushSpan(
    val shaderFactory: ShaderBrush, val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    val shaderState = mutableStateOf(Size.Unspecified)

    val shader by derivedStateOf {
        // Yields null while the size is Unspecified or has zero width or height, which clears the
        // paint's shader.
        if (shaderState.value != Size.Unspecified && !shaderState.value.isEmpty()) shaderFactory.createShader(shaderState.value)
        else null
    }

    public override fun updateDrawState(paint: TextPaint) {
        paint.setTextAlpha(alpha)
        paint.shader = shader
    }
}
