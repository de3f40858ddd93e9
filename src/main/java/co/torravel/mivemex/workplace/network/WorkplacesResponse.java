/*
 * Wraps a JSON body that holds a workplaces array, parsed into WorkplaceResponse items, and a meta
 * object. Either getter returns null when its key is absent.
 */
package co.torravel.mivemex.workplace.network;

import co.torravel.mivemex.meta.network.MetaResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WorkplacesResponse {

  @SerializedName("workplaces") private List<WorkplaceResponse> mWorkplaces;
  @SerializedName("meta") private MetaResponse mMeta;

  public List<WorkplaceResponse> getWorkplaces() {
    return mWorkplaces;
  }

  public MetaResponse getMeta() {
    return mMeta;
  }
}
