/*
 * Holds rating-prompt settings and the application context that the review classes share.
 */
package app.features;

import android.content.Context;

import java.util.Date;

public class RatingState {
    public static RatingState instance = null;

    public int launchThreshold = 2;
    public int intervalDays    = 3;
    public int promptCount     = 2;
    public boolean promptShown = false;
    public final Context appContext;

    public RatingState(Context context) {
        // Only the application context is stored, so holding a RatingState does not keep an
        // activity alive.
        this.appContext = context.getApplicationContext();
    }


    /**
     * Compares now with timestamp in milliseconds: with intervalDays 3 it returns true once
     * 259,200,000 ms have passed. The 24L literal makes the product long, so it cannot overflow
     * int.
     */
    public static boolean isIntervalElapsed(long timestamp, int intervalDays) {
        long elapsedMillis = new Date().getTime() - timestamp;
        return elapsedMillis >= intervalDays * 24L * 60 * 60 * 1000;
    }
}
