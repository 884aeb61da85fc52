// Stand-in for the ads SDK's handler on the main looper.
package c.d.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public class rm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
