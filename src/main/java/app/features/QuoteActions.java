/*
 * Static helpers for acting on a single quote. toggleFavourite opens a fresh QuoteDatabase, adds
 * or removes the quote's row in favourites, and switches the button icon to match. It then shows a
 * toast and closes the database. The other methods copy text to the clipboard, share it through a
 * chooser, or open a URL with an ACTION_VIEW intent.
 */
package app.features;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.Toast;

import app.database.QuoteDatabase;

import com.elytelabs.urdushayari.R;

public class QuoteActions {

    public static void toggleFavourite(Context context, ImageButton favButton, String quoteId, String quote, String category) {
        // Constructing the helper copies the asset database first if it is missing, so this also
        // works on first launch.
        QuoteDatabase db = new QuoteDatabase(context);

        // Favourites are keyed by quoteId, and a null id counts as not a favourite, so it takes
        // the insert branch.
        if (db.isFavourite(quoteId)) {
            db.removeFavourite(quoteId);
            favButton.setImageResource(R.drawable.ic_favorite_border);
            Toast.makeText(context, context.getString(R.string.favourite_deleted), Toast.LENGTH_SHORT).show();
        } else {
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", quoteId);
            values.put("quote", quote);
            values.put("category_name", category);
            writableDatabase.insert("favourites", null, values);
            favButton.setImageResource(R.drawable.ic_favorite);
            Toast.makeText(context, context.getString(R.string.favourite_added), Toast.LENGTH_SHORT).show();
        }
        // Closing the helper also closes the handle kept in its database field.
        db.close();
    }

    public static void copyQuote(Context context, String quoteText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", quoteText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, context.getString(R.string.quote_copied), Toast.LENGTH_SHORT).show();
    }

    public static void shareQuote(Context context, String quoteText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, quoteText);
        // The chooser lets the user pick a target app each time it opens.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app can handle the URL.
        context.startActivity(intent);
    }
}
