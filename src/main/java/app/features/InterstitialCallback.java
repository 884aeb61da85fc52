/*
 * Sets AdManager.interstitialAd back to null when its b callback runs, so showInterstitial waits
 * for another load.
 */
package app.features;

import c.d.b.b.a.k;
import c.d.b.b.a.y.b_2;

public class InterstitialCallback extends k {

    public InterstitialCallback(b_2 loadCallback) {
    }

    @Override
    public void b() { AdManager.interstitialAd = null; }
}
