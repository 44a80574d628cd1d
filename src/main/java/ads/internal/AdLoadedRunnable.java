/*
 * Runnable that, when run, reads the loader's current load result and passes it to the listener's
 * onLoadComplete.
 */
package ads.internal;

import ads.interstitial.load.LoadListener;
import ads.interstitial.load.LoadResult;
import videoplayer.fullmovieplayer.hdvideoplayer.MainActivityCallback;

public final class AdLoadedRunnable implements Runnable {
    public final LoadListener listener;
    public final AdLoader loader;

    public AdLoadedRunnable(AdLoader loader, LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void run() {
		// The result is read when run executes, not when the runnable is built, so it reflects
		// whatever loadResult holds at that moment. The listener must be a MainActivityCallback,
		// or the cast on the next line throws ClassCastException.
		LoadResult result = loader.loadResult;
        ((MainActivityCallback) listener).onLoadComplete(result);
    }
}
