/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so a load always answers
 * with no ads. Only the members that the app calls are written.
 */
package ads.interstitial;

import ads.internal.LoaderOptions;

public final class AdRequest {
    public final LoaderOptions internalRequest = new LoaderOptions();
}
