package app.sync2

import misavex.mapping.MisaVexRepository
import io.reactivex.rxjava3.functions.Function

class RequestMapper(
	val holder: SyncDependencies
) : Function<Any, Any> {
	override fun apply(nextPageMarker: Any): Any {
		// The marker must be a non-null Long and the repository a MisaVexRepository, or the
		// casts throw.
		return (holder.repository as MisaVexRepository).getForbiddenFoods(nextPageMarker as Long)
	}
}
