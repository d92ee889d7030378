// Stand-in for the Tapdaq ad SDK, which no registry serves: it shows no ads and uses no network.
package com.tapdaq.sdk.common;

import com.tapdaq.sdk.model.TMAdSize;

public class TMBannerAdSizes {
    public static final TMAdSize STANDARD = new TMAdSize();
}
