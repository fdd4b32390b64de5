/*
 * Keeps one ad view per slot id on the current activity and refreshes it from a server-side
 * policy. show records the size and either fetches the policy or reuses the last ad list; the
 * fetch runs on a TaskScheduler, stores the list through SlotListTask, and postRefresh then loads
 * an ad on the main thread. The first successful post starts a self-rescheduling refresh loop
 * whose delay comes from each fetched policy, while refresh forces one extra fetch.
 */
package com.yo.sdk.code;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlot {

    private TaskScheduler scheduler;
    private FrameLayout container;
    /**
     * Set true by the first main-thread load and never cleared, so only one repeating refresh
     * chain is started per slot.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);
    private AdLoader loader;
    private volatile int screenWidth;
    private volatile int screenHeight;
    private volatile List<String> ads;

    /**
     * Holds the slot id and the refresh delay; every successful policy fetch overwrites the delay.
     */
    private RefreshConfig config = new RefreshConfig();

    public AdSlot(String slotId) {
        config.setSlotId(slotId);
    }

    void processList(List list) {
        scheduler.execute(new SlotListTask(this, list));
    }

    private void scheduleRefresh(boolean repeat) {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        // Without repeat the task runs at once. With repeat it waits the configured refresh
        // delay, in seconds.
        long delay = repeat ? config.getRefreshDelay() : 0;
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    RefreshPolicy policy = RefreshPolicy.load(config.getSlotId());
                    config.setRefreshDelay(policy.getRefreshInterval());
                    processList(policy.getAds());
                } catch (Exception e) {
                    Log.e("Yo", "refresh failed for " + config.getSlotId() + " : " + e.getMessage());
                }
                if (repeat) {
                    scheduleRefresh(true);
                }
            }
        }, delay, TimeUnit.SECONDS);
    }

    private void postRefresh() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // The container and loader are built once, sized from the width and height stored
                // at that moment; later show calls with other sizes do not resize an existing
                // container.
                if (container == null) {
                    Activity activity = (Activity) SdkEnvironment.getInstance().getContext();
                    container = new FrameLayout(activity);
                    activity.addContentView(container, new FrameLayout.LayoutParams(screenWidth, screenHeight));
                    loader = new AdLoader(activity, container, null);
                }
                // Only the first entry of the ad list is loaded.
                loader.load(ads.get(0));
                if (loaded.compareAndSet(false, true)) {
                    scheduleRefresh(true);
                }
            }
        });
    }

    public void refresh() {
        scheduleRefresh(false);
    }

    public void show(int screenWidth, int screenHeight, boolean sendReq) {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                AdSlot.this.screenWidth = screenWidth;
                AdSlot.this.screenHeight = screenHeight;
                // sendReq forces a fresh policy fetch; otherwise a slot that has loaded before
                // redraws its stored list without a network call. E.g. show(w, h, false) on a slot
                // that never loaded still fetches, because loaded is false.
                if (sendReq || !loaded.get()) {
                    scheduleRefresh(false);
                } else {
                    postRefresh();
                }
            }
        });
    }

    private static final class SlotListTask implements Runnable {
        private final AdSlot slot;
        private final List<String> list;

        SlotListTask(AdSlot slot, List<String> list) {
            this.slot = slot;
            this.list = list;
        }

        @Override
        public void run() {
            // Written on the scheduler thread and read on the main thread in postRefresh; the
            // volatile field makes the new list visible there.
            slot.ads = list;
            slot.postRefresh();
        }
    }
}
