// Stand-in for the ads SDK's interstitial load callback: a(error) on failure, b(ad) on success.
package c.d.b.b.a.y;

import c.d.b.b.a.l;

public abstract class b_2 {
    public abstract void a(l loadAdError);

    public abstract void b(Object ad);
}
