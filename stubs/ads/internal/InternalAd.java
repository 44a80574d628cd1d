/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so a load always answers
 * with no ads. Only the members that the app calls are written.
 */
package ads.internal;

import android.content.Context;

import ads.interstitial.AdListener;

public final class InternalAd {
    public final AdLoader loader = new AdLoader();
    public String adUnitId;
    public AdListener adListener;
    public AdListenerAdapter adListenerAdapter;

    public InternalAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdListenerAdapter(AdListenerAdapter adListenerAdapter) {
        this.adListenerAdapter = adListenerAdapter;
    }

    public void loadAd(LoaderOptions options) {
        loader.load(options, adListenerAdapter);
    }

    public boolean isLoaded() {
        return loader.loadResult != null && !loader.loadResult.ads.isEmpty();
    }

    /** No ad can be loaded here, so there is never one to show. */
    public void show() {
    }
}
