/*
 * Decodes one challenge JSON object into the ChallengeResponse subclass named by its type field.
 * The reader is first parsed into a tree, so type can appear anywhere in the object. A plain Gson
 * instance then maps that tree onto the chosen class.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.internal.Streams

import com.google.gson.Gson

import com.google.gson.TypeAdapter

class ChallengeResponseAdapter : TypeAdapter<ChallengeResponse>() {

	override fun read(reader: JsonReader?): ChallengeResponse? {
		// A null reader yields null instead of throwing.
		reader ?: return null

		val jsonElement = Streams.parse(reader)

		if (jsonElement.isJsonObject) {
			val jsonObject = jsonElement.asJsonObject
			// The "type" field decides which concrete challenge class is deserialized
			return when (val type = jsonObject.get("type").asString) {
				"event_community_challenges" -> {
					// A new Gson without this adapter is used, so decoding the concrete subclass
					// does not re-enter this read method.
					Gson().fromJson(jsonObject, ChallengeResponse.EventCommunityChallenge::class.java) as ChallengeResponse
				}
				"recurring_community_challenges" -> {
					Gson().fromJson(jsonObject, ChallengeResponse.RecurringCommunityChallenge::class.java) as ChallengeResponse
				}
				"star_challenges" -> {
					Gson().fromJson(jsonObject, ChallengeResponse.StarChallenge::class.java) as ChallengeResponse
				}
				else -> {
					// Any other type string throws, which fails the whole enclosing parse.
					throw IllegalArgumentException("No challenge response class match with type $type")
				}
			}
		} else {
			error("Not a JSON Object: $jsonElement")
		}
	}

	override fun write(out: JsonWriter?, value: ChallengeResponse?) = Unit
}
