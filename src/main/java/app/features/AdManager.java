/*
 * Loads and shows ads through a bundled ads library, keeping interstitial state in static fields.
 * loadBanner puts a fresh banner view into the given frame and sizes it from the frame's width in
 * density-independent pixels. It then requests an ad and pads the given view once the listener's f
 * callback runs. loadInterstitial requests a full-screen ad and stores it in interstitialAd, which
 * InterstitialCallback later clears. Callers raise interstitialCounter through incrementCounter,
 * and showInterstitial shows the stored ad only once the count reaches six, then resets it.
 */
package app.features;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import c.d.b.b.a.c_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.f_2;
import c.d.b.b.a.h_2;
import c.d.b.b.a.j;
import c.d.b.b.a.l;
import c.d.b.b.a.y.a_2;
import c.d.b.b.a.y.b_2;

import com.elytelabs.urdushayari.R;

public class AdManager {

    /**
     * Shared by every caller, this counts increments since the last interstitial was shown.
     */
    public static int interstitialCounter = 0;
    /**
     * Null until a load succeeds, and set back to null after a failed load or by
     * InterstitialCallback.
     */
    public static a_2 interstitialAd = null;

    public static void incrementCounter() {
        interstitialCounter++;
    }

    public static void loadBanner(Activity activity, FrameLayout frameLayout, View view) {

        j bannerAdView = new h_2(activity);
        bannerAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
        frameLayout.removeAllViews();
        frameLayout.addView(bannerAdView);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // A frame that has not been laid out yet reports width 0, so the full screen width is used
        // instead.
        int adWidthPixels = frameLayout.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp: for example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Anchored adaptive banner size for the current orientation
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        int screenHeight = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    int orientation = configuration.orientation;
                    if (orientation == configuration.orientation) {
                        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        screenHeight = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                    }
                }
            }
        }
        f_2 adSize;
        if (screenHeight == -1) {
            adSize = f_2.q;
        } else {
            // Height is capped at 90 dp and at 15% of the screen height; a screen 640 dp tall
            // gives min(90, 96) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Width tiers pick the height. For 392 dp the last branch gives round(392 / 320 * 50)
            // = round(61.25) = 61, which stays within the clamp below.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The 50 dp floor is applied last, so it wins over a smaller cap: a screen 300 dp tall
            // gives maxHeight 45, but the result is 50.
            height = Math.max(Math.min(height, maxHeight), 50);
            adSize = new f_2(adWidth, height);
        }
        adSize.d = true;

        bannerAdView.setAdSize(adSize);
        e_2 adRequest = new e_2(new e_2.a_2());
        bannerAdView.a(adRequest);

        bannerAdView.setAdListener(new c_2() {
            @Override
            public void f() {
                view.setPadding(0, 0, 0, adSize.a(activity));
            }
        });
    }

    public static void loadInterstitial(Context context) {
        b.i.b.c_2.I(context, NoOpCallback.INSTANCE);

        e_2 adRequest = new e_2(new e_2.a_2());
        a_2.a(context, context.getString(R.string.interstitial_ad_unit), adRequest,
                new b_2() {
                    @Override
                    public void a(l loadAdError) {
                        // After a failed load, showInterstitial does nothing until a later load
                        // succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object o) {
                        interstitialAd = (a_2) o;
                        interstitialAd.b(new InterstitialCallback(this));
                    }

                });
    }

    public static void showInterstitial(Activity activity) {
        // Both conditions must hold, and only an ad that is actually shown resets the counter, so
        // the counter keeps growing past 6 while no ad is loaded.
        if (interstitialCounter >= 6)
            if (interstitialAd != null) {
                interstitialAd.d(activity);
                interstitialCounter = 0;
            }
    }

}
