/*
 * Robolectric tests of DatabaseHelper against the database file it creates: distinct categories, a
 * random recipe that matches its table row, and replacement of an older file when the database is
 * opened. The tests reopen that file directly with SQLiteDatabase, either to compare it with what
 * the helper returns or to alter it.
 */
package com.vellator.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vellator.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DatabaseHelper created() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context);
        // CreateDatabase must run first, so the file exists at the path that file() opens.
        helper.CreateDatabase();
        return helper;
    }

    private SQLiteDatabase file() {
        // Opens the helper's file without going through the helper, read-write so tests can change
        // it.
        return SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void getCategoryGivesEachCategoryOnce() throws Exception {
        // The categories are expected in exactly this order, with no repeats.
        assertEquals(Arrays.asList("Main Course", "Snacks", "Sweets"), created().getCategory());
    }

    @Test
    public void getRandomRecipesGivesARecipeOfTheTable() throws Exception {
        Recipe recipe = created().getRandomRecipes();
        SQLiteDatabase db = file();
        // Looks up the row by the returned id, then checks that each column went to the matching
        // field.
        Cursor c = db.rawQuery("SELECT category, recipe_name, items, method FROM nastaGuj_rcp WHERE recipe_id = ?",
                new String[] {String.valueOf(recipe.getId())});
        c.moveToFirst();
        assertEquals(c.getString(0), recipe.getCategory());
        assertEquals(c.getString(1), recipe.getName());
        assertEquals(c.getString(2), recipe.getItems());
        assertEquals(c.getString(3), recipe.getMethod());
        c.close();
        db.close();
    }

    @Test
    public void olderFileIsReplacedByTheAssetCopy() throws Exception {
        created().close();
        SQLiteDatabase db = file();
        // Emptying the table and lowering the version to 3 makes the file older than the helper's
        // version 4.
        db.execSQL("DELETE FROM nasta_tbl");
        db.setVersion(3);
        db.close();

        // A fresh helper opening the file should see the lower version and replace the file with
        // the asset copy.
        new DatabaseHelper(context).getReadableDatabase().close();

        db = file();
        assertEquals(4, db.getVersion());
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM nasta_tbl", null);
        c.moveToFirst();
        // All three rows are back, so the file was replaced rather than kept.
        assertEquals(3, c.getInt(0));
        c.close();
        db.close();
    }
}
