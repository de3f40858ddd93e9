package nutrition.servicerequest.manager

import co.torravel.mivemex.welranor.data.network.CreateWelraNorFailResponse
import com.google.gson.reflect.TypeToken

/**
 * Used by CreateWelraNorAction to give Gson the target type when parsing an error
 * body.
 */
internal class CreateWelraNorFailResponseTypeToken :
    TypeToken<CreateWelraNorFailResponse>()
