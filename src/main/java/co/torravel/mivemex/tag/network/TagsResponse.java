/*
 * Gson target for a tag list reply: "tags" fills a list of TagResponse and "meta" a MetaResponse,
 * each left null when the JSON omits it.
 */
package co.torravel.mivemex.tag.network;

import co.torravel.mivemex.meta.network.MetaResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TagsResponse {

    @SerializedName("tags")
    private List<TagResponse> mTags;

    @SerializedName("meta")
    private MetaResponse mMeta;

    public List<TagResponse> getTags() {
        return mTags;
    }

    public MetaResponse getMeta() {
        return mMeta;
    }
}
