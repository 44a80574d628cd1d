/*
 * Load callback that turns a delivered list of ad items into a LoadResult through
 * AdLoader.toLoadResult and hands it straight to the listener's onLoadComplete.
 */
package ads.internal;

import java.util.List;

import ads.interstitial.load.LoadListener;
import ads.interstitial.load.LoadResult;
import videoplayer.fullmovieplayer.hdvideoplayer.MainActivityCallback;

public final class ListLoadCallback extends AbstractLoadCallback {
	
    public final LoadListener listener;
	public final AdLoader loader;

    public ListLoadCallback(AdLoader loader, LoadListener listener, LoaderOptions loaderOptions) {
        super();
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onAdsLoaded(List<AdItem> adItems) {
        // The conversion is static, so it does not read this instance's loader. The listener must
        // be a MainActivityCallback, or the cast throws ClassCastException.
        LoadResult result = AdLoader.toLoadResult(adItems);
        ((MainActivityCallback) listener).onLoadComplete(result);
    }
}
