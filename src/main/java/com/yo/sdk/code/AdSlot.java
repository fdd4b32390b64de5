package com.yo.sdk.code;

import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Per-slot state. The scheduler is created lazily by the first show or refresh.
 */
public class AdSlot {

    private TaskScheduler scheduler;
    private FrameLayout container;
    private AtomicBoolean loaded = new AtomicBoolean(false);
    private AdLoader loader;

    private RefreshConfig config = new RefreshConfig();

    public AdSlot(String slotId) {
        config.setSlotId(slotId);
    }

    /**
     * Needs show or refresh to have run first, because the scheduler is null until then.
     */
    void processList(List list) {
        scheduler.execute(new SlotListTask(this, list));
    }

    private void scheduleRefresh(boolean flag) {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        // With flag false the task runs at once. With flag true it waits the configured refresh
        // delay, in seconds.
        long delayed = flag ? config.getRefreshDelay() : 0;
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
            }
        }, delayed, TimeUnit.SECONDS);
    }

    private void postRefresh() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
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
            }
        });
    }

}
