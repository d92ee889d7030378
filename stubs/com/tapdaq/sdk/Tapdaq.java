// Stand-in for the Tapdaq ad SDK, which no registry serves: it shows no ads and uses no network.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;

import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.HashSet;
import java.util.Set;

/** A load makes that format ready for that placement; a show uses it up. */
public class Tapdaq {
    private static final Tapdaq instance = new Tapdaq();

    private final TapdaqConfig config = new TapdaqConfig();
    private final Set<String> ready = new HashSet<>();

    public static Tapdaq getInstance() {
        return instance;
    }

    public TapdaqConfig config() {
        return config;
    }

    /**
     * Returns at once and never calls listener, whereas the real SDK reports initialisation to it.
     */
    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, TMInitListener listener) {
    }

    /**
     * Ready at once and listener is ignored, whereas the real SDK loads asynchronously and reports
     * to the listener.
     */
    public void loadInterstitial(Activity activity, String placement, TMAdListener listener) {
        ready.add("interstitial:" + placement);
    }

    public void loadVideo(Activity activity, String placement, TMAdListener listener) {
        ready.add("video:" + placement);
    }

    public boolean isInterstitialReady(Context context, String placement) {
        return ready.contains("interstitial:" + placement);
    }

    public boolean isVideoReady(Context context, String placement) {
        return ready.contains("video:" + placement);
    }

    public void showInterstitial(Activity activity, String placement, TMAdListener listener) {
        ready.remove("interstitial:" + placement);
    }

    public void showVideo(Activity activity, String placement, TMAdListener listener) {
        ready.remove("video:" + placement);
    }
}
