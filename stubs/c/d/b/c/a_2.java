// Stand-in for the review library's helper that sets a component's enabled state.
package c.d.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a_2 {
    public static void M(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
