package co.torravel.mivemex.common.ui.component

import android.content.Context
import android.util.AttributeSet
import co.torravel.mivemex.common.ui.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Takes its default style from the mivemexPageTileStyle theme attribute.
 */
class MivemexPageTitle(context: Context, attr: AttributeSet?) :
    MaterialToolbar(
        context,
        attr,
        R.attr.mivemexPageTileStyle
    )
