package co.torravel.mivemex.elrador.domain

import android.content.Context
import dateformat.DateLabelFormatter

/** What the appointment card's "when" text is written with: the resources and the date formatter. */
class AppointmentStringResolver(
    val context: Context,
    val dateFormatter: DateLabelFormatter,
)
