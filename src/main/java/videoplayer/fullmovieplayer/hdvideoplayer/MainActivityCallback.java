package videoplayer.fullmovieplayer.hdvideoplayer;

import ads.internal.AdListenerAdapter;
import ads.interstitial.load.LoadResult;
import video.listeners.FolderListOpener;

/**
 * Receives the interstitial's load result: shows the ad when one was loaded, then opens the
 * folder list once the splash has been shown for SPLASH_DELAY_MS.
 */
public class MainActivityCallback extends AdListenerAdapter {
    public static final long SPLASH_DELAY_MS = 2000L;

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onLoadComplete(LoadResult result) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        activity.handler.postDelayed(new FolderListOpener(activity), SPLASH_DELAY_MS);
    }
}
