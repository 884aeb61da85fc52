// Stand-in for the review library's executor that runs task listeners on the main looper.
package c.d.b.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
