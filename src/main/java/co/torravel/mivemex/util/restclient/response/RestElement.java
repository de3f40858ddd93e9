/*
 * Holds one resource from a REST response: a numeric id, a type string, and typed attributes and
 * relationships objects, filled from the annotated JSON keys or through the setters and full
 * constructor. getModel turns the element into an app record by creating the given record class
 * and copying the id, attributes and relationships into it.
 */
package co.torravel.mivemex.util.restclient.response;

import app.shared.BaseRecord;

import com.google.gson.annotations.SerializedName;

public class RestElement<Attributes extends RestAttributes, Relationships extends RestRelationships> {

    private static final String LOG_TAG = "RestElement";

    @SerializedName("id")
    private long mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("attributes")
    private Attributes mAttributes;

    @SerializedName("relationships")
    private Relationships mRelationships;

    public RestElement() {
    }

    /* GETTERS */

    public Attributes getAttributes() {
        return mAttributes;
    }

    public long getId() {
        return mId;
    }

    /**
     * Needs an accessible no-argument constructor on modelClass; if creating it throws
     * InstantiationException or IllegalAccessException, the method returns null instead of a
     * record. The id is set before applyAttributes and applyRelationships run, and these receive
     * the stored objects, which may be null.
     */
    public <T extends BaseRecord> T getModel(Class<T> modelClass) {
        T model = null;
        try {
            model = modelClass.newInstance();
            model.recordId = mId;
            model.applyAttributes(mAttributes);
            model.applyRelationships(mRelationships);
        } catch (InstantiationException | IllegalAccessException e) {
        }
        return model;
    }

    public Relationships getRelationships() {
        return mRelationships;
    }

    public String getType() {
        return mType;
    }

    /* SETTERS */

    public void setAttributes(Attributes attributes) {
        mAttributes = attributes;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setRelationships(Relationships relationships) {
        mRelationships = relationships;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /* FULL CONSTRUCTOR */

    public RestElement(long id, String type, Attributes attributes, Relationships relationships) {
        this.mId = id;
        this.mType = type;
        this.mAttributes = attributes;
        this.mRelationships = relationships;
    }
}
