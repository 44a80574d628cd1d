/*
 * Shows the splash layout and starts loading an interstitial ad. Its listener,
 * MainActivityCallback, shows the ad if one loaded and then opens the folder list. handler is
 * created before loading starts because the callback posts the hand-on to it.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ads.interstitial.AdRequest;
import ads.interstitial.InterstitialAd;

/**
 * Launcher. Shows the splash, loads the interstitial and, through MainActivityCallback, hands on
 * to the folder list.
 */
public class MainActivity extends AppCompatActivity {

    public Handler handler;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        handler = new Handler();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new MainActivityCallback(this));
        interstitialAd.loadAd(new AdRequest());
    }
}
