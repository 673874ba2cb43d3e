/*
 * Copies a prebuilt SQLite file from the app's assets into the app's databases directory and reads
 * recipe rows from it. The constructor sets the static DATABASE_PATH, so a helper must be
 * constructed before openDataBase, CheckDatabase or CopyDatabase build the target path.
 * CreateDatabase copies the asset only when CheckDatabase cannot open the file; onUpgrade deletes
 * the file and copies it again when the stored version is lower. The query methods each open a
 * readable database, map cursor columns by position, then close the cursor and the database.
 */
package com.vellator.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vellator.Recipe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Raising this above the version stored in an installed file makes SQLiteOpenHelper call
	 * onUpgrade, which replaces the file with the asset copy.
	 */
	private static final int DATABASE_VERSION = 4;
	/**
	 * Static, so every instance shares it and the most recently constructed helper decides the
	 * path: the parent of the files directory plus "/databases/".
	 */
	private static String DATABASE_PATH = null;
	/**
	 * Used both as the database file name and as the asset name read in CopyDatabase, so the asset
	 * must carry exactly this name.
	 */
	public static final String DATABASE_NAME = "RajsthaniRecipe_V1";
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		DATABASE_PATH = context.getFilesDir().getParent() + "/databases/";
	}

	/**
	 * Left empty because the tables come from the copied asset file rather than from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < newVersion) {
			File fi = new File(context.getFilesDir().getParent()
					+ "/databases/" + DATABASE_NAME);
			if (fi.exists()) {
				fi.delete();
			}
			try {
				CopyDatabase();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Opens the file read-only and closes it at once, so the only effect is a SQLException when
	 * the file is missing or cannot be opened.
	 */
	public void openDataBase() throws SQLException {
		SQLiteDatabase.openDatabase(DATABASE_PATH
				+ DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY).close();
	}

	public void CreateDatabase() throws IOException {
		if (!CheckDatabase()) {
			// Opening through the helper first makes sure the databases directory exists before
			// FileOutputStream writes the copy into it.
			getReadableDatabase();
			try {
				CopyDatabase();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Any exception while opening leaves checkData null, so the result is true only when the file
	 * opened read-only.
	 */
	public boolean CheckDatabase() {
		SQLiteDatabase checkData = null;
		try {
			checkData = SQLiteDatabase.openDatabase(DATABASE_PATH
					+ DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
		}
		if (checkData != null) {
			checkData.close();
		}
		return checkData != null;
	}

	public void CopyDatabase() throws IOException {
		String CopyFileName = DATABASE_PATH + DATABASE_NAME;
		InputStream fin = this.context.getAssets().open(DATABASE_NAME);
		OutputStream fout = new FileOutputStream(CopyFileName);
		// Copies in chunks of at most 1048 bytes; read returns -1 at end of stream, which stops
		// the loop.
		byte[] Buffer = new byte[1048];
		while (true) {
			int len = fin.read(Buffer);
			if (len <= 0) {
				break;
			}
			fout.write(Buffer, 0, len);
		}
		fout.flush();
		fout.close();
		fin.close();
	}

	public List<String> getCategory() {

		// GROUP BY returns each distinct category once, in the order SQLite produces the groups.
		String sqlQuery = "SELECT category FROM nastaGuj_rcp GROUP BY category";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(sqlQuery, null);
		ArrayList<String> recipeList = new ArrayList<String>();
		if (c != null && c.moveToFirst()) {
			do {
				recipeList.add(c.getString(0));
			} while (c.moveToNext());
			c.close();
			db.close();
		} else {
			c.close();
			db.close();
		}
		return recipeList;
	}

	/**
	 * Reads every row of nasta_tbl with no filter, taking columns 0 to 4 by position as id, name,
	 * items, method and image name.
	 */
	public List<Recipe> getRecipeByCategory() {
		
		String sqlQuery = "SELECT * FROM nasta_tbl";
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(sqlQuery, null);
		
		ArrayList<Recipe> recipeList = new ArrayList<Recipe>();
		
		if (c != null && c.moveToFirst()) {
			do {
				Recipe rcp = new Recipe();
				
				rcp.setId(c.getInt(0));
				rcp.setName(c.getString(1));
				rcp.setItems(c.getString(2));
				rcp.setMethod(c.getString(3));
				
				String imageName = "";
				
				// A SQL NULL in column 4 makes getString return null and toString throw, which is
				// caught and mapped to an empty name; the text "null" is also mapped to empty, so
				// a stored image name is never null.
				try {
					imageName = c.getString(4).toString();
				} catch (NullPointerException e) {
					imageName = "";
					e.printStackTrace();
				} catch (Exception e) {
					imageName = "";
					e.printStackTrace();
				}
				
				if(imageName.isEmpty() || imageName.equals("null")) {
					rcp.setImageName("");
				} else {
					rcp.setImageName(imageName);
				}
				
				recipeList.add(rcp);
			} while (c.moveToNext());
			c.close();
			db.close();
		} else {
			c.close();
			db.close();
		}
		return recipeList;
	}

	public Recipe getRandomRecipes() {

		SQLiteDatabase db = this.getReadableDatabase();
		// Ordering by RANDOM() with limit "1" yields at most one row; when the table is empty the
		// returned Recipe keeps its default field values.
		Cursor c = db.query("nastaGuj_rcp", new String[] { "recipe_id",
				"category", "recipe_name", "items", "method" }, null, null,
				null, null, "RANDOM()", "1");
		Recipe rcp = new Recipe();
		if (c != null && c.moveToFirst()) {
			do {
				rcp.setId(c.getInt(0));
				rcp.setCategory(c.getString(1));
				rcp.setName(c.getString(2));
				rcp.setItems(c.getString(3));
				rcp.setMethod(c.getString(4));
			} while (c.moveToNext());
			c.close();
			db.close();
		} else {
			c.close();
			db.close();
		}
		return rcp;
	}

}
