/*
 * Requests the in-app review info when run. It enables the review library's dialog wrapper
 * activity and builds a review manager around the application context. It then obtains a task in
 * one of two ways: when reviewService.a is null, the task is built locally from a review error
 * after logging; otherwise a request is sent through reviewService.a. ReviewResultListener is
 * attached to that task on the library's executor. The listener carries the state, activity and
 * manager forward so it can launch the flow.
 */
package app.features;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import c.d.b.d.a.h.m;
import c.d.b.d.a.h.p;

import java.util.concurrent.Executor;

public final class ReviewRequester implements Runnable {
    public final RatingState state;
    public final Activity activity;
    public ReviewRequester(RatingState state, Activity activity) { this.state = state; this.activity = activity; }

    @Override public final void run() {
        Context context = state.appContext;
        // The wrapper activity is enabled here because ReviewResultListener starts it later.
        c.d.b.c.a_2.M(context.getPackageManager(),
                new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        c.d.b.d.a.f.c_2 reviewManager = new c.d.b.d.a.f.c_2(new c.d.b.d.a.f.h_2(applicationContext != null ? applicationContext : context));

        c.d.b.d.a.f.h_2 reviewService = reviewManager.a;
        c.d.b.d.a.d.f_2 logger = c.d.b.d.a.f.h_2.c_4;
        logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
        p reviewTask;
        if (reviewService.a == null) {
            logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            c.d.b.d.a.f.e_2 reviewError = new c.d.b.d.a.f.e_2();
            reviewTask = new p();
            reviewTask.b(reviewError);
        } else {
            m taskSource = new m<>();
            reviewService.a.a(new c.d.b.d.a.f.f_2(reviewService, taskSource, taskSource));
            reviewTask = taskSource.a;
        }

        ReviewResultListener resultListener = new ReviewResultListener(state, activity, reviewManager);
        Executor executor = c.d.b.d.a.h.d_2.a;
        reviewTask.b.a(new c.d.b.d.a.h.f_2<>(executor, resultListener));
        reviewTask.c();
    }
}
