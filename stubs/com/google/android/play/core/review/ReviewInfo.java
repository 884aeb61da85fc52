// Stand-in for the review library's review info: the intent that the dialog confirms.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    private final PendingIntent confirmationIntent;

    public ReviewInfo(PendingIntent confirmationIntent) { this.confirmationIntent = confirmationIntent; }

    public PendingIntent a() { return confirmationIntent; }
}
