/*
 * Process-wide singleton that starts the SDK from a key and keeps AdSlot objects by slot id. init
 * splits the key, checks it and the network, fetches a list of slot descriptions and creates one
 * self-driving AdSlotController per entry; failures go through scheduleRetry, which runs init
 * again later. loadSlot and closeSlot serve callers that show a slot directly, creating its AdSlot
 * on first use.
 */
package com.yo.sdk.code;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AdSlotManager {

    /**
     * Counts scheduled retries for the whole singleton; nothing here resets it, so the three-retry
     * limit covers all init calls together.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
    private String projectId = "";
    private ConcurrentMap pendingRequests = new ConcurrentHashMap<>();
    private ConcurrentMap<String, AdSlot> slots = new ConcurrentHashMap<>();
    private TaskScheduler scheduler = new TaskScheduler();

    // Retries at most three times, 30 seconds apart
    void scheduleRetry(String key) {
        if (retryCount.get() < 3) {
            retryCount.incrementAndGet();
            scheduler.schedule(new InitRetryTask(this, key), 30L, TimeUnit.SECONDS);
        }
    }

    /**
     * Returns null when the request may go ahead; code 100 for an empty project id, checked first,
     * and 500 when no network is available.
     */
    private AdError validateRequest(String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            return new AdError(100, "Required Project Id is empty");
        }
        if (!NetworkUtils.isNetworkAvailable(SdkEnvironment.getInstance().getContext())) {
            return new AdError(500, "Network is not available");
        }
        return null;
    }

    private AdSlotManager() {
    }

    private static final class SingletonHolder {
        private static final AdSlotManager instance = new AdSlotManager();
    }

    public static AdSlotManager getInstance() {
        return SingletonHolder.instance;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * The slot is neither removed nor hidden here; refresh makes it fetch its policy once more
     * right away.
     */
    public void closeSlot(String slotId) {
        AdSlot slot = slots.get(slotId);
        if (slot == null) {
            return;
        }
        slot.refresh();
    }

    /**
     * reset is passed on as sendReq and forces a fresh policy fetch; the first call for an id
     * creates and stores its AdSlot.
     */
    public void loadSlot(String slotId, int screenWidth, int screenHeight, boolean reset) {
        AdSlot adSlot = slots.get(slotId);
        if (adSlot == null) {
            adSlot = new AdSlot(slotId);
            slots.put(slotId, adSlot);
        }
        adSlot.show(screenWidth, screenHeight, reset);
    }

    public void init(final String key) {
        // The first 16 characters of the key are the project id
        projectId = key.substring(0, Math.min(16, key.length()));
        // An empty key gives an empty project id and returns without scheduling any retry.
        if (TextUtils.isEmpty(projectId)) {
            return;
        }
        // Everything after the first 16 characters, empty for a shorter key.
        final String time = key.substring(Math.min(16, key.length()));
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                AdError error = validateRequest(projectId);
                if (error != null) {
                    Log.e("Yo", "init error : " + error + ", retry");
                    scheduleRetry(key);
                    return;
                }
                try {
                    // The response must parse as a JSON array of objects, each becoming a
                    // SlotInfo. E.g. key "ABCDEFGHIJKLMNOP42" requests
                    // init?pid=ABCDEFGHIJKLMNOP&time=42.
                    JSONArray slotList = new JSONArray(NetworkUtils.get("init?pid=" + projectId + "&time=" + time));
                    for (int i = 0; i < slotList.length(); i++) {
                        // The controller is not stored; it keeps itself going through the tasks it
                        // schedules.
                        new AdSlotController(new SlotInfo(slotList.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    // Any failure, including a response that is not a JSON array, schedules a
                    // retry with the same key.
                    Log.e("Yo", "init failed : " + e.getMessage() + ", retry");
                    scheduleRetry(key);
                }
            }
        });
    }

    /**
     * Runs init again with the original key, so each retry repeats the key split and the checks.
     */
    private static final class InitRetryTask implements Runnable {
        private final AdSlotManager manager;
        private final String key;

        InitRetryTask(AdSlotManager manager, String key) {
            this.manager = manager;
            this.key = key;
        }

        @Override
        public void run() {
            manager.init(key);
        }
    }
}
