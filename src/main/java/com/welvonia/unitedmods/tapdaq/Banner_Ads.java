/*
 * Starts the Tapdaq SDK with a fixed app ID and client key, then loads standard-size banners into
 * one of two banner views in an activity's layout. Both show methods share the static mBannerAd.
 */
package com.welvonia.unitedmods.tapdaq;

import android.app.Activity;

import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;
import com.tapdaq.sdk.model.TMAdSize;
import com.welvonia.unitedmods.R;

public class Banner_Ads {
    public static String mAppId = "YOUR_TAPDAQ_APP_ID";
    public static String mClientKey = "YOUR_TAPDAQ_CLIENT_KEY";

    /**
     * Holds only the most recently looked-up banner view; each show call overwrites it.
     */
    public static TMBannerAdView mBannerAd;



    public static void initialize_tapdaq(final Activity activity){
        final TapdaqConfig config = Tapdaq.getInstance().config();//Initialisation TAPDAQ Code
        Tapdaq.getInstance().initialize(activity, mAppId, mClientKey, config, new TMInitListener());//Initialisation TAPDAQ Code

    }
    public static void showBanner1(final Activity activity) {

        // Null if the current layout lacks adBanner1, so the load call would throw.
        mBannerAd = activity.findViewById(R.id.adBanner1);
        TMAdSize adSize = TMBannerAdSizes.STANDARD;
        // Uses the "united" placement with a plain listener.
        mBannerAd.load(activity, "united", adSize, new TMAdListener());

    }
    public static void showBanner2(final Activity activity) {

        // The same as showBanner1 but targets adBanner2, replacing mBannerAd.
        mBannerAd = activity.findViewById(R.id.adBanner2);
        TMAdSize adSize = TMBannerAdSizes.STANDARD;
        mBannerAd.load(activity, "united", adSize, new TMAdListener());

    }

}
