// Stand-in for the ads SDK's interstitial: a load answers later on the main looper with the ad;
// shown, it has nothing to show and reports itself dismissed.
package c.d.b.b.a.y;

import android.app.Activity;
import android.content.Context;

import c.d.b.b.a.e_2;
import c.d.b.b.a.k;

public class a_2 {
    private k callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        // Always succeeds; the SDK's load can fail.
        c.d.b.b.e.a.rm.b.post(() -> loadCallback.b(new a_2()));
    }

    public void b(k callback) { this.callback = callback; }

    public void d(Activity activity) {
        if (callback != null) callback.b();
    }
}
