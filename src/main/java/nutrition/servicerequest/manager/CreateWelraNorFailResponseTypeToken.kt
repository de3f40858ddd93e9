package nutrition.servicerequest.manager

import co.torravel.mivemex.welranor.data.network.CreateWelraNorFailResponse
import zg.a_2

/**
 * Used by CreateWelraNorAction to give Gson the target type when parsing an error
 * body.
 */
internal class CreateWelraNorFailResponseTypeToken :
    a_2<CreateWelraNorFailResponse>()
