/*
 * Checks InterstitialAd's ad unit id rule on the Robolectric application context: a null id is
 * ignored, the first non-null id is stored on the ad's delegate, and setting it again throws
 * IllegalStateException.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void adUnitIdIsSetOnceAndNullLeavesItUnset() {
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication());
        ad.setAdUnitId(null);
        ad.setAdUnitId("unit");
        assertEquals("unit", ad.delegate.adUnitId);
        assertThrows(IllegalStateException.class, () -> ad.setAdUnitId("unit"));
    }
}
