/*
 * Installs a prebuilt SQLite database from the app's assets and serves quote and favourite queries
 * from it. The constructor checks once whether the database file exists. If it does not, the
 * constructor creates the directory and copies the asset into place in chunks. It then stamps user
 * version 2 and only afterwards opens a writable handle. Query methods return open cursors that
 * the caller must close, while isFavourite and removeFavourite each run a single statement. The
 * public database field holds the latest writable handle and is closed along with the helper in
 * close.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class QuoteDatabase extends SQLiteOpenHelper {

    public SQLiteDatabase database;
    
    public QuoteDatabase(Context context) {
        // The name must match both the asset name and the path checked below, and version 2 must
        // match the version stamped on the copied file.
        super(context, "urdu_shayari.db", null, 2);
        boolean databaseExists;
        {
            File dbFile = new File(context.getDatabasePath("urdu_shayari.db").getPath());
            // This one check decides the rest of the constructor, so an existing file is left in
            // place even if the asset differs.
            databaseExists = dbFile.exists();
            if (!databaseExists) {
                File dir = dbFile.getParentFile();
                // The parent directory must exist before FileOutputStream can create the file;
                // otherwise opening the output fails and the error reports step 1.
                if (!dir.exists()) { dbFile.getParentFile().mkdirs(); dir.mkdirs(); }
            }
        }
        if (!databaseExists) {
            {
                File file = new File(context.getDatabasePath("urdu_shayari.db").getPath());
                if (file.exists()) {
                    SQLiteDatabase existingDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath("urdu_shayari.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                    Cursor cursor = existingDatabase.rawQuery("PRAGMA journal_mode", null);
                    // When the file uses write-ahead logging, a TRUNCATE checkpoint folds the log
                    // back into the main file before that file is overwritten.
                    if (cursor.moveToFirst() && cursor.getString(0).toLowerCase().equals("wal")) {
                        Cursor cursor2 = existingDatabase.rawQuery("PRAGMA wal_checkpoint", null);
                        if (cursor2.moveToFirst()) {
                            int busy = cursor2.getInt(0);
                            int log = cursor2.getInt(1);
                            int checkpointed = cursor2.getInt(2);
                        }
                        Cursor cursor3 = existingDatabase.rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", null);
                        {
                            cursor3.getCount();
                        }
                        cursor = existingDatabase.rawQuery("PRAGMA wal_checkpoint", null);
                        if (cursor.moveToFirst()) {
                            int busy = cursor.getInt(0);
                            int log = cursor.getInt(1);
                            int checkpointed = cursor.getInt(2);
                        }
                    }
                    cursor.close();
                    existingDatabase.close();
                }
            }
            File outFileName = new File(context.getDatabasePath("urdu_shayari.db").toString());
            byte[] buffer;
            int length;
            InputStream myInput = null;
            OutputStream myOutput = null;
						// step records the last stage that finished: 0 before the asset opens, 1
						// once it is open, 2 once the output file is open, and so on. The catch
						// block picks its message from this value.
						int step = 0;
            try {
                myInput = context.getAssets().open("urdu_shayari.db");
								step=1;
                myOutput = new FileOutputStream(outFileName);
								step=2;
                buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop, and only the bytes
                // actually read are written from each 4096-byte buffer.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
								step=3;
                myOutput.flush();
								step=4;
                myOutput.close();
								step=5;
                myInput.close();
                // Because the copied file is stamped with version 2, the same version given to the
                // helper, getWritableDatabase finds no version gap and calls neither onCreate nor
                // onUpgrade.
                SQLiteDatabase dbCheck = SQLiteDatabase.openDatabase(context.getDatabasePath("urdu_shayari.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                dbCheck.setVersion(2);
                dbCheck.close();
            } catch (IOException exception) {
                exception.printStackTrace();
                try {
                    if (myOutput != null) myOutput.close();
                    if (myInput != null) myInput.close();
                } catch (IOException ignored) {
                }
                // A partial copy is removed, so that the next start copies the asset again.
                outFileName.delete();
                String stepDescription = "";
								switch (step){
									case 0:
										stepDescription = "Error trying to open the asset " + "urdu_shayari.db";
										break;
									case 1:
										stepDescription = "Error opening Database file for output, " + "path is " + outFileName.getPath();
										break;
									case 2:
										stepDescription = "Error flushing written database file " + outFileName.getPath();
										break;
									case 3:
										stepDescription = "Error closing written database file " + outFileName.getPath();
										break;
									case 4:
										stepDescription = "Error closing asset file " + outFileName.getPath();
										break;
								}
                // Any copy failure aborts construction, because the helper has no database to open
                // without the asset.
                throw new RuntimeException("Unable to copy the database from the asset folder." + stepDescription + " see starck-trace above.");
            }
        }
        // By this point the file is in place, whether copied just now or found earlier, so the
        // standard open path only attaches to it.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Joins each quote to its category row and filters on category_id. If the query throws, the
     * method returns null; otherwise the caller owns the cursor and must close it.
     */
    public Cursor getQuotesByCategory(String categoryId) {
        Cursor cursor = null;
        String sql = null;

        sql = "SELECT * FROM quotes_table INNER JOIN categories " +
                " ON quotes_table.category_id = categories.category_id WHERE quotes_table.category_id like " +
                categoryId;

        SQLiteDatabase db = this.getReadableDatabase();
        try {
            this.openWritableDatabase();
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * A null id returns false without running a query. Otherwise any row in favourites with that
     * id counts, and the cursor is closed on both branches.
     */
    public boolean isFavourite(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (id == null) {
            return false;
        }
        Cursor cursor = db.rawQuery("Select * from favourites where id = ?", new String[]{id});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public void openWritableDatabase() {
        database = this.getWritableDatabase();
    }

    /**
     * Returns the number of deleted rows, 0 when the id was not a favourite.
     */
    public Integer removeFavourite(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("favourites",
                "id = ?",
                new String[]{id});
    }

    @Override
    public synchronized void close() {

        if (database != null)
            database.close();
        super.close();
    }

    /**
     * Orders by the Date column, newest first; like getQuotesByCategory, it returns null on
     * failure and leaves the cursor for the caller to close.
     */
    public Cursor getFavourites() {
        Cursor cursor = null;
        String sql = null;

        sql = "SELECT * FROM favourites ORDER BY Date DESC";
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            this.openWritableDatabase();
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

}
