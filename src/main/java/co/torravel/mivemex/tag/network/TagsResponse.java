package co.torravel.mivemex.tag.network;

import co.torravel.mivemex.meta.network.MetaResponse;

import java.util.List;

import serialization.FieldName;

/**
 * The list under "tags", with the "meta" object alongside it.
 */
public class TagsResponse {

    @FieldName("tags")
    private List<TagResponse> mTags;

    @FieldName("meta")
    private MetaResponse mMeta;

    public List<TagResponse> getTags() {
        return mTags;
    }

    public MetaResponse getMeta() {
        return mMeta;
    }
}
