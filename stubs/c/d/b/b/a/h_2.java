// Stand-in for the ads SDK's banner view class that the app creates.
package c.d.b.b.a;

import android.content.Context;

public class h_2 extends j {
    public h_2(Context context) { super(context); }
}
