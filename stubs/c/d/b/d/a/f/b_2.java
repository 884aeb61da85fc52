// Stand-in for the review library's receiver of the review dialog's answer, which completes the
// review flow's task.
package c.d.b.d.a.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.d.b.d.a.h.m;

public class b_2 extends ResultReceiver {
    private final m<Object> taskSource;

    public b_2(Handler handler, m<Object> taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) { taskSource.b(null); }
}
