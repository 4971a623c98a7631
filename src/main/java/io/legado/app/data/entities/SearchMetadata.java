/*
 * Holds two int ids, filled either through the setters or by parsing a JSON object string in the
 * first constructor.
 */
package io.legado.app.data.entities;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMetadata {

    private int metadataId;
    private int metadataValueId;

    /**
     * A key absent from the JSON leaves its field at 0, and optInt also falls back to 0 when the
     * value is not a number. Input that is not a JSON object, such as "abc", throws JSONException,
     * which is caught and printed, so both fields stay 0.
     */
    public SearchMetadata(String values) {
        try {
            JSONObject json = new JSONObject(values);

            if (json.has("metadataId")) {
                setMetadataId(json.optInt("metadataId"));
            }

            if (json.has("metadataValueId")) {
                setMetadataValueId(json.optInt("metadataValueId"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SearchMetadata() {
    }

    public int getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(int metadataId) {
        this.metadataId = metadataId;
    }

    public int getMetadataValueId() {
        return metadataValueId;
    }

    public void setMetadataValueId(int metadataValueId) {
        this.metadataValueId = metadataValueId;
    }
}
