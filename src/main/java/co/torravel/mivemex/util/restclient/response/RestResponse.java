/*
 * Wraps a response body: a data payload of the caller's chosen type and a list of error strings,
 * filled from the data and errors keys.
 */
package co.torravel.mivemex.util.restclient.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RestResponse<DataType> {

    // To do - Possible problem: Type of data can also be an array
    @SerializedName("data")
    private DataType mData;

    @SerializedName("errors")
    private List<String> mErrors;

    public RestResponse() {
    }

    /* GETTERS */

    public DataType getData() {
        return mData;
    }

    public List<String> getErrors() {
        return mErrors;
    }

    /**
     * Success depends only on errors: a missing or empty list gives true, and a list with even one
     * entry gives false, whatever data holds.
     */
    public boolean isSuccessful() {
        return mErrors == null || mErrors.size() == 0;
    }

    /* SETTERS */

    public void setData(DataType data) {
        mData = data;
    }

    public void setErrors(List<String> errors) {
        this.mErrors = errors;
    }

    /* FULL CONSTRUCTOR */

    public RestResponse(DataType data, List<String> errors) {
        this.mData = data;
        this.mErrors = errors;
    }
}
