/*
 * Reads one slot entry of the init answer when constructed. getString and getInt throw
 * JSONException for a missing field, unlike RefreshPolicy's optInt getters, which fall back to 0.
 */
package com.yo.sdk.code;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One slot of the server's init answer.
 */
public class SlotInfo {

    private final String slotId;
    private final int mode;
    private final int interval;

    public SlotInfo(JSONObject json) throws JSONException {
        slotId = json.getString("slotId");
        mode = json.getInt("mode");
        interval = json.getInt("interval");
    }

    public String getSlotId() {
        return slotId;
    }

    public int getMode() {
        return mode;
    }

    public int getInterval() {
        return interval;
    }
}
