/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so a load always answers
 * with no ads. Only the members that the app calls are written.
 */
package ads.interstitial.load;

import java.util.List;

import ads.internal.AdItem;

/** The ads that one load returned. */
public final class LoadResult {
    public final List<AdItem> ads;

    public LoadResult(List<AdItem> ads) {
        this.ads = ads;
    }
}
