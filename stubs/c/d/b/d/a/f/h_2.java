// Stand-in for the review library's review service. Its binding a stands in for the store's
// review service and is null when the store app is not installed.
package c.d.b.d.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

import c.d.b.d.a.d.f_2;

public class h_2 {
    public static final f_2 c_4 = new f_2("ReviewService");
    final Context context;
    public final String b;
    public final a_2 a;

    public h_2(Context context) {
        this.context = context;
        b = context.getPackageName();
        a_2 binding;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            binding = new a_2();
        } catch (PackageManager.NameNotFoundException e) {
            binding = null;
        }
        a = binding;
    }

    /** The binding to the store's service: runs a request later on the main looper. */
    public static class a_2 {
        public void a(Runnable request) { c.d.b.d.a.h.d_2.a.execute(request); }
    }
}
