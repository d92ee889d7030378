// Stand-in for the Tapdaq ad SDK, which no registry serves: it shows no ads and uses no network.
package com.tapdaq.sdk.listeners;

/**
 * Has no callbacks, unlike the real listener.
 */
public class TMAdListener {
}
