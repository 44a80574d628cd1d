/*
 * Stand-in for the ad network's SDK: no ad network is reachable here, so a load always answers
 * with no ads. Only the members that the app calls are written.
 */
package ads.interstitial.load;

public interface LoadListener {
}
