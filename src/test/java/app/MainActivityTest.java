/*
 * Drives MainActivity under Robolectric the way a user does: a screen is opened by clicking a row
 * or menu item on the start screen, then launching the intent it fired. launch builds each
 * activity and idles the main looper, so work posted by the ad and review code has run before
 * anything is checked. The bundled database is expected to list three categories, with Ghalib
 * first. resetProcess clears the static fields of AdManager and RatingState before each test,
 * because they outlive a single activity and would otherwise carry counts, ads or the
 * once-per-process review guard from one test into the next.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.features.AdManager;
import app.features.RatingState;

import com.elytelabs.urdushayari.R;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetInputStream;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Supplies the same database path and default preferences that the activity uses.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void resetProcess() {
        // Without these resets, a leftover counter would move the point where the interstitial
        // shows, and a non-null RatingState.instance would skip the review check entirely.
        AdManager.interstitialCounter = 0;
        AdManager.interstitialAd = null;
        RatingState.instance = null;
    }

    private static MainActivity launch(Intent intent) {
        // setup runs the activity through create, start and resume, and idle then runs the banner
        // load, the interstitial load and any review request they posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.list);
    }

    /** The view with the given id in the list's row at position. */
    private static <T extends View> T view(MainActivity activity, int position, int id) {
        ListView list = list(activity);
        // Passing null builds and binds a fresh row from the adapter's cursor, so clicks land on
        // this new view and not on a row shown by the ListView.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String text(MainActivity activity, int position, int id) {
        return ((TextView) view(activity, position, id)).getText().toString();
    }

    private static void tap(MainActivity activity, int position, int id) {
        view(activity, position, id).performClick();
    }

    /** Opens a category from the start, as a tap on its row. */
    private static MainActivity openCategory(MainActivity start, int position) {
        // The click only records the started intent; getNextStartedActivity removes it, so each
        // call consumes exactly one navigation.
        shadowOf(list(start)).performItemClick(position);
        return launch(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void startCopiesTheDatabaseAndListsCategories() {
        MainActivity start = launch(new Intent());
        // The database file exists only after the start screen has opened it, which is what makes
        // it copy the bundled database.
        assertTrue(app.getDatabasePath("urdu_shayari.db").exists());
        assertEquals(3, list(start).getCount());
        assertEquals("Ghalib", text(start, 0, android.R.id.text1));
    }

    @Test
    public void startNeverCopiesOverAnExistingFile() {
        File file = app.getDatabasePath("urdu_shayari.db");
        file.getParentFile().mkdirs();
        // The file made here holds just the categories table with one row, so seeing a count of 1
        // and the name "Own" proves the launch read this file and did not replace it.
        SQLiteDatabase existing = SQLiteDatabase.openOrCreateDatabase(file, null);
        existing.execSQL("CREATE TABLE categories (category_id INTEGER, category_name TEXT)");
        existing.execSQL("INSERT INTO categories VALUES (9, 'Own')");
        existing.close();
        MainActivity start = launch(new Intent());
        assertEquals(1, list(start).getCount());
        assertEquals("Own", text(start, 0, android.R.id.text1));
    }

    /** An asset that fails on read, as a copy cut off partway. */
    @Implements(AssetManager.AssetInputStream.class)
    public static class ShadowFailingAsset extends ShadowArscAssetInputStream {
        @Implementation
        protected int read(byte[] buffer) throws IOException {
            throw new IOException("cut off");
        }
    }

    @Test
    @Config(shadows = ShadowFailingAsset.class)
    public void failedCopyLeavesNoFileBehind() {
        // The copy failure must come out of launch as a RuntimeException, and the check after it
        // expects that no partial database file is left.
        assertThrows(RuntimeException.class, () -> launch(new Intent()));
        assertFalse(app.getDatabasePath("urdu_shayari.db").exists());
    }

    @Test
    public void categoryShowsItsQuotes() {
        MainActivity mir = openCategory(launch(new Intent()), 1);
        // The second row carries id 2, which becomes the extra of the screen it opens.
        assertEquals("2", mir.getIntent().getStringExtra("category"));
        assertEquals(2, list(mir).getCount());
        assertTrue(text(mir, 0, R.id.quote).startsWith("Patta patta"));
    }

    @Test
    public void favouriteTogglesIconToastAndRow() {
        MainActivity ghalib = openCategory(launch(new Intent()), 0);
        ImageButton button = view(ghalib, 0, R.id.favourite);
        // getCreatedFromResId tells which drawable the button currently shows.
        assertEquals(R.drawable.ic_favorite_border, shadowOf(button.getDrawable()).getCreatedFromResId());

        // The same button is clicked twice, so the second click must see the state the first one
        // stored and undo it.
        button.performClick();
        assertEquals(R.drawable.ic_favorite, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(ghalib.database.isFavourite("1"));

        button.performClick();
        assertEquals(R.drawable.ic_favorite_border, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertFalse(ghalib.database.isFavourite("1"));
    }

    @Test
    public void favouritesListNewestFirst() {
        MainActivity start = launch(new Intent());
        MainActivity ghalib = openCategory(start, 0);
        // Ghalib's first and third quotes are saved in that order; the favourites screen must list
        // the third quote ("Ishq ne Ghalib") ahead of the first ("Hazaaron").
        tap(ghalib, 0, R.id.favourite);
        tap(ghalib, 2, R.id.favourite);
        // The menu is clicked on the start screen, so the favourites screen is the next intent
        // that screen started.
        shadowOf(start).clickMenuItem(R.string.favourites);
        MainActivity favourites = launch(shadowOf(start).getNextStartedActivity());
        assertEquals(2, list(favourites).getCount());
        assertTrue(text(favourites, 0, R.id.quote).startsWith("Ishq ne Ghalib"));
        assertTrue(text(favourites, 1, R.id.quote).startsWith("Hazaaron"));
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        MainActivity iqbal = openCategory(launch(new Intent()), 2);
        tap(iqbal, 0, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text the row displays.
        assertEquals(text(iqbal, 0, R.id.quote), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserOverTextSend() {
        MainActivity iqbal = openCategory(launch(new Intent()), 2);
        tap(iqbal, 1, R.id.share);
        Intent chooser = shadowOf(iqbal).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and that inner intent carries the
        // quote.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text(iqbal, 1, R.id.quote), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuOpensTheStorePage() {
        MainActivity start = launch(new Intent());
        shadowOf(start).clickMenuItem(R.string.rate);
        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), view.getDataString());
    }

    @Test
    public void bannerFillsTheFrameAndPadsTheList() {
        MainActivity start = launch(new Intent());
        FrameLayout frame = start.findViewById(R.id.ad_frame);
        // The frame holds exactly one child, the banner view, after the posted load has run.
        assertEquals(1, frame.getChildCount());
        // 320 dp wide at density 1: 320 / 320 * 50 = 50 px.
        assertEquals(50, list(start).getPaddingBottom());
    }

    @Test
    @Config(qualifiers = "w700dp-h400dp")
    public void bannerHeightIsCappedByTheScreenHeight() {
        // 700 dp wide asks 87 dp, capped at 15% of 400 dp.
        assertEquals(60, list(launch(new Intent())).getPaddingBottom());
    }

    @Test
    public void interstitialShowsFromTheSixthCountAndClears() {
        MainActivity start = launch(new Intent());
        // The start screen's interstitial has loaded once the main looper has been idled inside
        // launch.
        assertNotNull(AdManager.interstitialAd);
        // The counts come from the start screen's open calls; the category screens opened here
        // never load an interstitial of their own.
        for (int i = 0; i < 5; i++) openCategory(start, 0);
        assertEquals(5, AdManager.interstitialCounter);
        assertNotNull(AdManager.interstitialAd);
        openCategory(start, 0);
        // On the sixth open the ad is shown, and because it reports itself dismissed straight
        // away, the counter is back to 0 and the ad is cleared.
        assertEquals(0, AdManager.interstitialCounter);
        assertNull(AdManager.interstitialAd);
        // With no ad loaded the counter keeps growing.
        for (int i = 0; i < 7; i++) openCategory(start, 0);
        assertEquals(7, AdManager.interstitialCounter);
    }

    @Test
    public void failedInterstitialLoadClearsTheAd() throws Exception {
        launch(new Intent());
        assertNotNull(AdManager.interstitialAd);
        // The load callback is an anonymous class inside AdManager and is reached by its name
        // AdManager$2, so this test depends on that name staying the same.
        Class<?> loadCallback = Class.forName("app.features.AdManager$2");
        java.lang.reflect.Constructor<?> constructor = loadCallback.getDeclaredConstructor();
        constructor.setAccessible(true);
        ((c.d.b.b.a.y.b_2) constructor.newInstance()).a(new c.d.b.b.a.l());
        assertNull(AdManager.interstitialAd);
    }

    /**
     * 0 means no review prompt has been recorded.
     */
    private long promptTime() {
        return PreferenceManager.getDefaultSharedPreferences(app).getLong("review_prompt_time", 0);
    }

    @Test
    public void reviewWithoutStoreIsLoggedAndRecorded() {
        // With the count preset to 1, this launch stores 2; the test relies on that being enough
        // launches, with the interval counted from time 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("launches", 1).apply();
        launch(new Intent());
        // With no store package installed, the review service has no binding and the failure is
        // logged under ReviewService.
        assertTrue(ShadowLog.getLogsForTag("ReviewService").stream()
                .anyMatch(log -> log.msg.contains("not installed")));
        // The prompt time is recorded even though no dialog could be shown, so the next prompt
        // waits a full interval.
        assertTrue(promptTime() > 0);
    }

    @Test
    public void reviewWithStoreStartsTheDialogAndRecordsItsAnswer() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the store package gives the review service a binding, so the request can
        // produce a dialog.
        shadowOf(app.getPackageManager()).installPackage(store);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("launches", 1).apply();
        MainActivity start = launch(new Intent());
        Intent dialog = shadowOf(start).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(dialog.getComponent()));
        assertNotNull(dialog.getParcelableExtra("confirmation_intent"));
        assertTrue(dialog.hasExtra("window_flags"));
        // Nothing is recorded while the dialog is only started; the time is stored once the dialog
        // answers.
        assertEquals(0, promptTime());

        // Creating the dialog activity sends its result to the receiver; idling then runs the
        // queued listeners that record the time.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, dialog).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(promptTime() > 0);
    }

    @Test
    public void reviewWaitsForLaunchesAndDays() {
        // The first launch stores a count of 1, which is not enough for a prompt, so no time is
        // recorded.
        launch(new Intent());
        assertEquals(0, promptTime());
        long recent = System.currentTimeMillis() - 1000;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("review_prompt_time", recent).apply();
        // Clearing the instance stands for a new process, so the next launch counts again and
        // stores 2, but the recent prompt time keeps the review back.
        RatingState.instance = null;
        launch(new Intent());
        assertEquals(recent, promptTime());
    }
}
