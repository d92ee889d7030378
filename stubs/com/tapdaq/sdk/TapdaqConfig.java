// Stand-in for the Tapdaq ad SDK, which no registry serves: it shows no ads and uses no network.
package com.tapdaq.sdk;

public class TapdaqConfig {
    private boolean autoReloadAds;

    public void setAutoReloadAds(boolean autoReloadAds) {
        // The flag is only stored here; nothing reloads, unlike the real SDK.
        this.autoReloadAds = autoReloadAds;
    }
}
