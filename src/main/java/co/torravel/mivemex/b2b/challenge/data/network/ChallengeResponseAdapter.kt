package co.torravel.mivemex.b2b.challenge.data.network

import Ag.a_2
import Ag.c_2

import util.JsonElementReader

import json.JsonConverter

import com.google.gson.TypeAdapter

/**
 * Deserializes a challenge into its concrete subclass, chosen by the object's "type" field. This
 * adapter only reads; write does nothing.
 */
class ChallengeResponseAdapter : TypeAdapter<ChallengeResponse>() {

	override fun read(reader: a_2?): ChallengeResponse? {
		// A null reader yields a null challenge instead of an exception.
		reader ?: return null

		val jsonElement = JsonElementReader.parse(reader)

		if (jsonElement.isJsonObject) {
			val jsonObject = jsonElement.asJsonObject
			// The "type" field decides which concrete challenge class is deserialized
			return when (val type = jsonObject.get("type").asString) {
				"event_community_challenges" -> {
					JsonConverter.fromJson(ChallengeResponse.EventCommunityChallenge::class.java, jsonObject) as ChallengeResponse
				}
				"recurring_community_challenges" -> {
					JsonConverter.fromJson(ChallengeResponse.RecurringCommunityChallenge::class.java, jsonObject) as ChallengeResponse
				}
				"star_challenges" -> {
					JsonConverter.fromJson(ChallengeResponse.StarChallenge::class.java, jsonObject) as ChallengeResponse
				}
				else -> {
					// Any other type value throws here rather than falling back to a default
					// subclass.
					throw IllegalArgumentException("No challenge response class match with type $type")
				}
			}
		} else {
			error("Not a JSON Object: $jsonElement")
		}
	}

	/**
	 * Nothing is written to out.
	 */
	override fun write(out: c_2?, value: ChallengeResponse?) = Unit
}
