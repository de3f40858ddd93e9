/*
 * Holds the six values of an authenticated session as strings. They are filled either from the
 * headers of an OkHttp response or by Gson from JSON with lower-case hyphenated keys. All fields
 * are set at construction and only read afterwards.
 */
package co.torravel.mivemex.session.network;

import okhttp3.Headers;

import com.google.gson.annotations.SerializedName;

public class SessionHeaders {

    /**
     * Names looked up in the Headers constructor; OkHttp matches header names without regard to
     * case.
     */
    public static final String HEADER_UID = "Uid";
    public static final String HEADER_CLIENT = "Client";
    public static final String HEADER_ACCESS_TOKEN = "Access-Token";
    public static final String HEADER_TOKEN_TYPE = "Token-Type";
    public static final String HEADER_EXPIRY = "Expiry";
    public static final String HEADER_REFRESH_TOKEN = "Refresh-Token";

    @SerializedName("uid")
    private String mUid;
    @SerializedName("client")
    private String mClient;
    @SerializedName("access-token")
    private String mAccessToken;
    @SerializedName("token-type")
    private String mTokenType;
    @SerializedName("expiry")
    private String mExpiry;
    @SerializedName("refresh-token")
    private String mRefreshToken;

    /**
     * Lets Gson create an instance before it sets the annotated fields.
     */
    public SessionHeaders() {
    }

    public SessionHeaders(String uid, String client,
                          String accessToken, String tokenType,
                          String expiry, String refreshToken) {
        mUid = uid;
        mClient = client;
        mAccessToken = accessToken;
        mTokenType = tokenType;
        mExpiry = expiry;
        mRefreshToken = refreshToken;
    }

    /**
     * Each name missing from the headers leaves its field null, because Headers.get returns null
     * for an absent name.
     */
    public SessionHeaders(Headers headers) {
        this(headers.get(HEADER_UID), headers.get(HEADER_CLIENT),
                headers.get(HEADER_ACCESS_TOKEN), headers.get(HEADER_TOKEN_TYPE),
                headers.get(HEADER_EXPIRY), headers.get(HEADER_REFRESH_TOKEN));
    }

    public String getUid() {
        return mUid;
    }

    public String getClient() {
        return mClient;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public String getExpiry() {
        return mExpiry;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }
}
