// Stand-in for the review library's review manager.
package c.d.b.d.a.f;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h_2 service) { a = service; }
}
