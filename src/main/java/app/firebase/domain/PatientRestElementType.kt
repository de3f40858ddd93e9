/*
 * A Gson TypeToken that keeps the full generic RestElement type, so Gson can parse that shape
 * despite type erasure.
 */
package app.firebase.domain

import co.torravel.mivemex.util.restclient.response.BaseAttributes
import co.torravel.mivemex.util.restclient.response.BaseRelationships
import co.torravel.mivemex.util.restclient.response.RestElement

class PatientRestElementType :
    com.google.gson.reflect.TypeToken<RestElement<BaseAttributes, BaseRelationships>>()
