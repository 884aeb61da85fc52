/*
 * Serves three screens from one activity, chosen in onCreate by the launching intent: the category
 * list when there is no extra, a category's quotes for a "category" extra, and saved quotes for a
 * "favourites" extra. Tapping a category or the favourites menu item starts a new instance of this
 * same class through open, so every screen after the start is another MainActivity on the back
 * stack. Quote rows get favourite, copy and share buttons that hand their row's values to
 * QuoteActions. Only the start screen loads an interstitial and may ask for a review, while every
 * screen loads a banner. The QuoteDatabase opened in onCreate backs every cursor shown and is
 * closed in onDestroy.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.database.QuoteDatabase;
import app.features.AdManager;
import app.features.QuoteActions;
import app.features.RatingState;
import app.features.ReviewRequester;

import com.elytelabs.urdushayari.R;

/**
 * The start: lists the categories, and with the extra "category" or "favourites" that list's
 * quotes.
 */
public class MainActivity extends Activity {

    /**
     * Public because the tests read favourites through it; it is valid only between onCreate and
     * onDestroy.
     */
    public QuoteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        database = new QuoteDatabase(this);
        ListView list = findViewById(R.id.list);
        // A "category" extra wins over "favourites" if an intent carries both; its value is the
        // category's id as a string.
        String category = getIntent().getStringExtra("category");
        if (category != null) {
            list.setAdapter(quotes(database.getQuotesByCategory(category)));
        } else if (getIntent().hasExtra("favourites")) {
            list.setAdapter(quotes(database.getFavourites()));
        } else {
            // category_id is aliased to _id because CursorAdapter needs an _id column, and that
            // alias also makes it the id passed to the item click listener.
            Cursor categories = database.getReadableDatabase().rawQuery(
                    "SELECT category_id AS _id, category_name FROM categories", null);
            list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, categories,
                    new String[]{"category_name"}, new int[]{android.R.id.text1}, 0));
            // The id is the row's category_id: the second row, id 2, opens a screen with category
            // "2".
            list.setOnItemClickListener((parent, row, position, id) -> open("category", String.valueOf(id)));
            // The interstitial load and review check run only on the start screen, so quote and
            // favourites screens never add launches.
            AdManager.loadInterstitial(this);
            askForReview();
        }
        // The list is passed along so the banner's height can be added as padding at the list's
        // bottom.
        AdManager.loadBanner(this, findViewById(R.id.ad_frame), list);
    }

    /**
     * Every navigation, favourites included, counts toward the interstitial and gives AdManager a
     * chance to show it once the new screen has been started.
     */
    private void open(String extra, String value) {
        startActivity(new Intent(this, MainActivity.class).putExtra(extra, value));
        AdManager.incrementCounter();
        AdManager.showInterstitial(this);
    }

    /** Once per process: counts the launch and asks for a review when enough launches and days have passed. */
    private void askForReview() {
        // The static instance limits this to once per process, so a recreated start screen counts
        // no extra launch.
        if (RatingState.instance != null) return;
        RatingState state = RatingState.instance = new RatingState(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing count reads as 0, so the first launch stores 1.
        int launches = preferences.getInt("launches", 0) + 1;
        preferences.edit().putInt("launches", launches).apply();
        // Both conditions must hold; a review_prompt_time of 0 means no prompt has been recorded
        // yet.
        if (launches >= state.launchThreshold
                && RatingState.isIntervalElapsed(preferences.getLong("review_prompt_time", 0), state.intervalDays)) {
            // Posted rather than run directly, so the request starts after onCreate has returned.
            new Handler(Looper.getMainLooper()).post(new ReviewRequester(state, this));
        }
    }

    /**
     * The cursor must have id, quote and category_name columns, or bindView throws
     * IllegalArgumentException from getColumnIndexOrThrow.
     */
    private CursorAdapter quotes(Cursor cursor) {
        return new CursorAdapter(this, cursor, 0) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                return getLayoutInflater().inflate(R.layout.quote_row, parent, false);
            }

            @Override
            public void bindView(View row, Context context, Cursor cursor) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String quote = cursor.getString(cursor.getColumnIndexOrThrow("quote"));
                String category = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                ((TextView) row.findViewById(R.id.quote)).setText(quote);
                ImageButton favourite = row.findViewById(R.id.favourite);
                // The icon is looked up in the database on every bind, so a reused row shows its
                // new quote's state and not the last one's.
                favourite.setImageResource(database.isFavourite(id) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                // The listeners are set again on every bind and capture this row's values, so a
                // recycled view never acts on its previous quote; the button itself is passed so
                // its icon can be switched.
                favourite.setOnClickListener(v -> QuoteActions.toggleFavourite(context, favourite, id, quote, category));
                row.findViewById(R.id.copy).setOnClickListener(v -> QuoteActions.copyQuote(context, quote));
                row.findViewById(R.id.share).setOnClickListener(v -> QuoteActions.shareQuote(context, quote));
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each string resource id doubles as the item id, which onOptionsItemSelected compares
        // against.
        menu.add(Menu.NONE, R.string.favourites, Menu.NONE, R.string.favourites);
        menu.add(Menu.NONE, R.string.rate, Menu.NONE, R.string.rate);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.favourites) {
            // The value is empty because onCreate only checks that the extra is present.
            open("favourites", "");
        } else {
            // Any item other than favourites, which here means rate, opens the store page for this
            // package.
            QuoteActions.openUrl(this, "market://details?id=" + getPackageName());
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The database is closed before super.onDestroy, after the lists that read it are no
        // longer shown.
        database.close();
        super.onDestroy();
    }
}
