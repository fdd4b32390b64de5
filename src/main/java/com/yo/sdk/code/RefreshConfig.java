package com.yo.sdk.code;

/**
 * A slot's id and its refresh delay in seconds, set from the server's slot answer.
 */
public class RefreshConfig {

    private String slotId;
    private volatile long refreshDelay;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public long getRefreshDelay() {
        return refreshDelay;
    }

    public void setRefreshDelay(long refreshDelay) {
        this.refreshDelay = refreshDelay;
    }
}
