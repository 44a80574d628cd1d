/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so a load always answers
 * with no ads. Only the members that the app calls are written.
 */
package ads.internal;

import ads.interstitial.AdListener;
import ads.interstitial.load.LoadListener;

public abstract class AdListenerAdapter extends AdListener implements LoadListener {
}
