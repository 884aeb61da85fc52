// Stand-in for the review library's review-info request, which the store's service answers with
// a ReviewInfo.
package c.d.b.d.a.f;

import android.app.PendingIntent;
import android.content.Intent;

import c.d.b.d.a.h.m;

import com.google.android.play.core.review.ReviewInfo;

public class f_2 implements Runnable {
    private final h_2 service;
    private final m<Object> taskSource;

    public f_2(h_2 service, m<Object> taskSource, m<Object> requestSource) {
        this.service = service;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        Intent store = new Intent().setPackage("com.android.vending");
        taskSource.b(new ReviewInfo(PendingIntent.getActivity(service.context, 0, store, PendingIntent.FLAG_IMMUTABLE)));
    }
}
