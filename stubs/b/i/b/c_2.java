// Stand-in for the ads SDK's start-up call (I) and the review flow's end (b0), which records the
// time of the review prompt in the app's preferences for the start's review gate.
package b.i.b;

import android.content.Context;
import android.preference.PreferenceManager;

import c.d.b.b.a.w.b_2;

public class c_2 {
    public static void I(Context context, c.d.b.b.a.w.c_2 listener) {
        c.d.b.b.e.a.rm.b.post(() -> listener.a(new b_2()));
    }

    public static void b0(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("review_prompt_time", System.currentTimeMillis()).apply();
    }
}
