/*
 * Retrofit GET endpoint that fetches database versions as JSON, delivered once as an RxJava Single
 * of DatabaseVersionElement.
 */
package co.torravel.mivemex.system.network;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import io.reactivex.rxjava3.core.Single;

public interface SystemService {

  String PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions";

  @GET(PUBLIC_API_DATABASE_VERSIONS)
  @Headers("Accept: application/json")
  Single<DatabaseVersionElement> getDatabaseVersions();
}
