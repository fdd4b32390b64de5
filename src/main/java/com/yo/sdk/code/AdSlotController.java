/*
 * Drives one server-configured slot through a load, show and close cycle on its own. Construction
 * schedules a policy fetch; ControllerListTask then stores the ad list, schedules the show and
 * possibly an automatic close, and hiding the full-screen container schedules the next fetch.
 * Views are touched only inside MainThread.post, timing goes through a TaskScheduler created on
 * first need, and the closed flag lets one hide per show start the next cycle. As the AdLoader
 * listener, it hides the slot at once when onJsClose arrives.
 */
package com.yo.sdk.code;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotController implements AdLoader.AdLoadListener {

    /**
     * Makes only the first scheduled fetch use the fixed 30 second delay.
     */
    private AtomicBoolean firstLoad = new AtomicBoolean(true);
    /**
     * True after a hide, false after a show; keeps two hides of one showing from both starting a
     * next load.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Last policy fetched; null until the first fetch succeeds.
     */
    private volatile RefreshPolicy config;
    private TaskScheduler scheduler;
    private volatile SlotInfo slotInfo;
    private FrameLayout container;
    private AdLoader loader;
    private volatile List<String> ads;

    /**
     * A null info leaves the controller idle, since nothing is scheduled.
     */
    public AdSlotController(SlotInfo info) {
        this.slotInfo = info;
        if (this.slotInfo != null) {
            scheduleNextLoad();
        }
    }

    void processList(List list) {
        scheduler.execute(new ControllerListTask(this, list));
    }

    // Shows right away when there is no delay, otherwise after the configured delay
    void scheduleShow() {
        if (config.getShowDelay() == 0) {
            showOnMain();
        } else {
            if (scheduler == null) {
                scheduler = new TaskScheduler();
            }
            scheduler.schedule(new ShowTask(this), config.getShowDelay(), TimeUnit.SECONDS);
        }
    }

    void checkClose() {
        // An automatic close is set up for any mode other than 1, and in mode 1 only when
        // closeMode and closeSwitch are both 1. E.g. mode 1, closeMode 1, closeSwitch 0 schedules
        // nothing, so the slot stays visible until onJsClose arrives.
        if (slotInfo.getMode() != 1 || (config.getCloseMode() == 1 && config.getCloseSwitch() == 1)) {
            scheduleClose(true);
        }
    }

    private void scheduleNextLoad() {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        // Delay in seconds: 30 on the first call, then the policy refresh interval, or the slot
        // info interval while no policy has loaded yet, as after a failed first fetch.
        long delay = firstLoad.getAndSet(false) ? 30 : (config != null ? config.getRefreshInterval() : slotInfo.getInterval());
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    config = RefreshPolicy.load(slotInfo.getSlotId());
                    processList(config.getAds());
                } catch (Exception e) {
                    Log.e("Yo", "load failed for " + slotInfo.getSlotId() + " : " + e.getMessage());
                    // A failed fetch is retried without limit, each time after the delay chosen
                    // above.
                    scheduleNextLoad();
                }
            }
        }, delay, TimeUnit.SECONDS);
    }

    private void scheduleClose(boolean normalClose) {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        // onJsClose passes false and hides at once; an automatic close waits closeDelay seconds.
        long delay = normalClose ? config.getCloseDelay() : 0;
        Log.d("Yo", "close delay time : " + delay + " for " + slotInfo.getSlotId());
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                hideOnMain();
            }
        }, delay, TimeUnit.SECONDS);
    }

    @Override
    public void onJsAdResult(boolean success, String advice) {
        // The result is only logged and changes no state.
        Log.d("Yo", "onJsAdResult for slot : " + slotInfo.getSlotId());
    }

    @Override
    public void onJsClose() {
        Log.d("Yo", "receive js close slot : " + slotInfo.getSlotId());
        scheduleClose(false);
    }

    final void showOnMain() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    Activity activity = (Activity) SdkEnvironment.getInstance().getContext();
                    container = new FrameLayout(activity);
                    activity.addContentView(container, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    loader = new AdLoader(activity, container, AdSlotController.this);
                }
                // Only the first ad is loaded; the container may be hidden from the last cycle, so
                // it is made visible again.
                loader.load(ads.get(0));
                container.setVisibility(View.VISIBLE);
                // Clearing closed re-arms the compareAndSet in hideOnMain for this showing.
                closed.set(false);
            }
        });
    }

    private void hideOnMain() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
                // If both the close timer and onJsClose hide the same showing, only the first one
                // schedules the next load.
                if (closed.compareAndSet(false, true)) {
                    scheduleNextLoad();
                }
            }
        });
    }

    private static final class ControllerListTask implements Runnable {
        private final AdSlotController controller;
        private final List<String> list;

        ControllerListTask(AdSlotController controller, List<String> list) {
            this.controller = controller;
            this.list = list;
        }

        @Override
        public void run() {
            controller.ads = list;
            controller.scheduleShow();
            controller.checkClose();
        }
    }

    private static final class ShowTask implements Runnable {
        private final AdSlotController controller;

        ShowTask(AdSlotController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.showOnMain();
        }
    }
}
