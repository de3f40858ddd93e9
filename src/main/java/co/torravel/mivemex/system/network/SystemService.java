package co.torravel.mivemex.system.network;

import fv.f_2;
import fv.k_2;

import io.reactivex.rxjava3.core.Single;

public interface SystemService {

  /**
   * The annotation below reuses this constant, so the path changes in one place.
   */
  String PUBLIC_API_DATABASE_VERSIONS = "/v2/system/database_versions";

  @f_2(PUBLIC_API_DATABASE_VERSIONS)
  @k_2("Accept: application/json")
  Single<DatabaseVersionElement> getDatabaseVersions();
}
