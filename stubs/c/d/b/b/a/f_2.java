// Stand-in for the ads SDK's ad size, in dp.
package c.d.b.b.a;

import android.content.Context;

public class f_2 {
    public static final f_2 q = new f_2(320, 50);
    private final int height;
    public boolean d;

    /**
     * Drops width, which the SDK's AdSize keeps.
     */
    public f_2(int width, int height) { this.height = height; }

    /** The height in pixels on the given context's screen. */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
