// Stand-in for the Tapdaq ad SDK, which no registry serves: it shows no ads and uses no network.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.model.TMAdSize;

/** A banner's place in a layout; a load leaves it empty. */
public class TMBannerAdView extends View {
    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Listener is never called, unlike the real SDK.
     */
    public void load(Activity activity, String placement, TMAdSize size, TMAdListener listener) {
    }
}
