/*
 * load fetches the slot answer for one slot of the current project and keeps the parsed object,
 * and each getter reads one field from it on every call. The numeric getters use optInt, so a
 * missing or non-numeric field gives 0, while getAds throws JSONException when "ads" is missing.
 */
package com.yo.sdk.code;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's slot answer: the slot's timing, in seconds, and its ad page URLs.
 */
public class RefreshPolicy {

    private final JSONObject json;

    private RefreshPolicy(JSONObject json) {
        this.json = json;
    }

    /**
     * Asks the server's slot call for this project's slot.
     */
    static RefreshPolicy load(String slotId) throws IOException, JSONException {
        // Throws IOException for any answer but 200, and JSONException when the body is not a JSON
        // object.
        return new RefreshPolicy(new JSONObject(NetworkUtils.get("slot?pid=" + AdSlotManager.getInstance().getProjectId()
                + "&sid=" + slotId)));
    }

    public int getShowDelay() {
        return json.optInt("showDelay");
    }

    public int getCloseDelay() {
        return json.optInt("closeDelay");
    }

    public int getCloseMode() {
        return json.optInt("closeMode");
    }

    public int getCloseSwitch() {
        return json.optInt("closeSwitch");
    }

    public int getRefreshInterval() {
        return json.optInt("refreshInterval");
    }

    public List<String> getAds() throws JSONException {
        JSONArray array = json.getJSONArray("ads");
        List<String> ads = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ads.add(array.getString(i));
        }
        return ads;
    }
}
