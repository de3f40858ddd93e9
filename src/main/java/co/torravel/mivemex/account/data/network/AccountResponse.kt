/*
 * Typed response for one account element, pairing its attributes with its relationships.
 */
package co.torravel.mivemex.account.data.network

import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse

class AccountResponse : RestResponse<RestElement<AccountAttributes, AccountRelationships>>()
