package shoppinglist.naming

import android.content.Context
import co.torravel.mivemex.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Names a new shopping list after the day it is made. The number of weeks of an automatic list
 * shows beside its name in the lists, so the name is the same for both kinds.
 */
class LabelFormatter(private val context: Context) {
    fun format(numberOfWeeks: Int?): String =
        context.getString(
            R.string.new_shopping_list_name_template,
            LocalDate.now().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        )
}
