/*
 * A module-internal, data-free intent object of the ProfessionalCynoDexIntent type.
 */
package miridor

import co.torravel.mivemex.cynodex.ui.intent.ProfessionalCynoDexIntent

internal data object MiriDor : ProfessionalCynoDexIntent
