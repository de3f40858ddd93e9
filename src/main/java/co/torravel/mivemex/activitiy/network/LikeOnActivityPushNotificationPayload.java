/*
 * Maps the JSON body of a push notification about a like on an activity, as read by Gson, and
 * exposes its fields through getters. Gson fills the outer object's single "attributes" object,
 * and each outer getter reads one field of it through a static helper on the nested class. The
 * getters assume that object was present in the JSON.
 */
package co.torravel.mivemex.activitiy.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.gson.annotations.SerializedName;

public class LikeOnActivityPushNotificationPayload {
    /**
     * Filled by Gson from the "attributes" key; left null if the key is absent.
     */
    @SerializedName("attributes")
    private Attributes mAttributes;

    public int getFollowUpActivityTypeId() {
        return Attributes.getFollowUpActivityTypeId2(this.mAttributes);
    }

    public String getLikedAt() {
        return Attributes.getLikedAt2(this.mAttributes);
    }

    /**
     * Returns the "meta" value as JSON text, for example {"a":1} for that object, or null when the
     * key is missing (Java null) or holds a JSON null (JsonNull).
     */
    public String getRawMeta() {
        if (Attributes.getMeta(this.mAttributes) != null) {
            if (!(Attributes.getMeta(this.mAttributes) instanceof JsonNull)) {
                return Attributes.getMeta(this.mAttributes).toString();
            }
        }
        return null;
    }

    public long getResourceId() {
        return Attributes.getResourceId2(this.mAttributes);
    }

    public static class Attributes {
        /**
         * Gson leaves absent keys at their defaults: 0 for the int and long fields and null for
         * the String and JsonElement fields.
         */
        @SerializedName("follow_up_activity_type_id")
        private int mFollowUpActivityTypeId;
        @SerializedName("liked_at")
        private String mLikedAt;
        @SerializedName("meta")
        private JsonElement mMeta;
        @SerializedName("trackable_id")
        private long mResourceId;

        public static int getFollowUpActivityTypeId2(Attributes attributes) {
            return attributes.mFollowUpActivityTypeId;
        }

        public static String getLikedAt2(Attributes attributes) {
            return attributes.mLikedAt;
        }

        public static long getResourceId2(Attributes attributes) {
            return attributes.mResourceId;
        }

        public static JsonElement getMeta(Attributes attributes) {
            return attributes.mMeta;
        }
    }
}
