// Stand-in for the ads SDK's banner view: a load answers later on the main looper by showing a
// plain placeholder of the banner's size in one solid colour and telling the listener.
package c.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    private f_2 size;
    private c_2 listener;

    public j(Context context) { super(context); }

    /**
     * Ignored; the SDK's banner requires the id before loading.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(f_2 size) { this.size = size; }

    public void setAdListener(c_2 listener) { this.listener = listener; }

    public void a(e_2 request) {
        c.d.b.b.e.a.rm.b.post(() -> {
            setBackgroundColor(Color.rgb(255, 193, 7));
            setMinimumHeight(size.a(getContext()));
            if (listener != null) listener.f();
        });
    }
}
