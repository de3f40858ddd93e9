/*
 * Retrofit interface for a blocking JSON GET of the server's database versions at the path below.
 */
package co.torravel.mivemex.system.network;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface DatabaseVersionService {
    String PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions";

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_DATABASE_VERSIONS)
    DatabaseVersionElement syncGetDatabaseVersions();
}
