/*
 * Public ad wrapper that forwards loading, showing and state checks to one InternalAd created in
 * the constructor. The ad unit ID may be assigned only once. Setting a listener also registers it
 * as an adapter when it is one.
 */
package ads.interstitial;

import android.content.Context;

import ads.internal.AdListenerAdapter;
import ads.internal.InternalAd;
import androidx.core.util.Preconditions;

public final class InterstitialAd {
    
    public final InternalAd delegate;

    public InterstitialAd(Context context) {
        delegate = new InternalAd(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void loadAd(AdRequest adRequest) {
        // Only the request's internalRequest reaches the delegate, so a null adRequest throws
        // NullPointerException here.
        delegate.loadAd(adRequest.internalRequest);
    }

    public final void setAdUnitId(String str) {
        // Any second non-null assignment throws, even with the same ID. Passing null first leaves
        // the field null, so a later call still succeeds.
        if (delegate.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        delegate.adUnitId = str;
    }

    public final void setAdListener(AdListener adListener) {
        delegate.setAdListener(adListener);
        // A non-null listener that is not an AdListenerAdapter changes only the plain listener and
        // leaves any adapter set earlier in place. Null clears both.
        if (adListener != null && (adListener instanceof AdListenerAdapter)) {
            delegate.setAdListenerAdapter((AdListenerAdapter) adListener);
        } else if (adListener == null) {
            delegate.setAdListenerAdapter(null);
        }
    }

    public final boolean isLoaded() {
        return delegate.isLoaded();
    }

    public final void show() {
        delegate.show();
    }
}
