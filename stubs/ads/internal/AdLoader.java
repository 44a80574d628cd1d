/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so a load always answers
 * with no ads. Only the members that the app calls are written.
 */
package ads.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ads.interstitial.load.LoadListener;
import ads.interstitial.load.LoadResult;

public final class AdLoader {
    public LoadResult loadResult;

    public static LoadResult toLoadResult(List<AdItem> adItems) {
        return new LoadResult(adItems);
    }

    /**
     * The first load asks the network, which answers with no ads, and keeps the result. A later
     * load hands the kept result on from the main looper.
     */
    public void load(LoaderOptions options, LoadListener listener) {
        if (loadResult != null) {
            new Handler(Looper.getMainLooper()).post(new AdLoadedRunnable(this, listener));
            return;
        }
        List<AdItem> adItems = new ArrayList<>();
        loadResult = toLoadResult(adItems);
        new ListLoadCallback(this, listener, options).onAdsLoaded(adItems);
    }
}
