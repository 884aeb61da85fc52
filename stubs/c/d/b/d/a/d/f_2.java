// Stand-in for the review library's logger, which logs through android.util.Log.
package c.d.b.d.a.d;

import android.util.Log;

public class f_2 {
    private final String tag;

    public f_2(String tag) { this.tag = tag; }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
