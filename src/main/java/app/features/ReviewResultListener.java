/*
 * Handles the review-info task. When task.e() is false, it passes the app context to the same
 * library helper RatingPromptListener uses and returns. Otherwise it starts the dialog wrapper
 * activity with an intent carrying three extras: the review info's confirmation intent, the
 * activity's system UI flags, and a result receiver built around a new task source. It then
 * attaches RatingPromptListener to that source's task.
 */
package app.features;

import android.app.Activity;
import android.content.Intent;

import c.d.b.d.a.h.a_2;
import c.d.b.d.a.h.m;
import c.d.b.d.a.h.p;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.Executor;

public final class ReviewResultListener implements a_2 {
    public final RatingState state;
    public final Activity activity;
    public final c.d.b.d.a.f.c_2 reviewManager;
    public ReviewResultListener(RatingState state, Activity activity, c.d.b.d.a.f.c_2 reviewManager) {
        this.state = state;
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override public final void a(p task) {
        if (!task.e()) { b.i.b.c_2.b0(state.appContext); return; }

        ReviewInfo reviewInfo = (ReviewInfo) task.d();

        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.a());
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

        m taskSource = new m<>();
        // taskSource goes to the receiver, and its task is the one promptListener is attached to
        // below.
        intent.putExtra("result_receiver", new c.d.b.d.a.f.b_2(reviewManager.b, taskSource));
        activity.startActivity(intent);

        p flowTask = taskSource.a;
        RatingPromptListener promptListener = new RatingPromptListener(state);

        Executor executor = c.d.b.d.a.h.d_2.a;
        flowTask.b.a(new c.d.b.d.a.h.f_2<>(executor, promptListener));
        flowTask.c();
    }
}
