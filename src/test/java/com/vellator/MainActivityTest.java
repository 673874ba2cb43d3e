/*
 * Robolectric tests that launch MainActivity from the package's launch intent and drive it through
 * its views. They cover the list of shipped recipes, opening a recipe by its name or its arrow,
 * returning with Back, saved text settings reaching the recipe text, and the About screen opened
 * from the menu. After each action the tests idle the main looper so pending fragment transactions
 * run before any assertion.
 */
package com.vellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellator.activity.MainActivity;
import com.vellator.fragment.ReceipeDetailFragment;
import com.vellator.recipecategorylist.CategoryListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vellator");
        // setup() runs create, start and resume; idling the looper then runs the commit queued in
        // onCreate, so the list fragment is attached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // The position indexes laid-out child views, not adapter items, so it reaches only rows
        // currently shown.
        return list.getChildAt(position);
    }

    private MainActivity openRow(int position, int viewId) {
        MainActivity activity = start();
        // Idling after the click lets the detail fragment's transaction finish before the caller
        // looks for it.
        row(activity, position).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(MainActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private Object screen(MainActivity activity) {
        // Returns whichever fragment currently fills nav_contentframe, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe);
    }

    @Test
    public void startListsEveryRecipeOfTheShippedDatabase() {
        MainActivity activity = start();
        assertTrue(screen(activity) instanceof CategoryListFragment);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        // List names carry a number prefix.
        String[] names = {"1.Mirchi Bada", "2.Pyaaz Kachori", "3.Moong Dal Pakodi"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(activity, i).findViewById(R.id.txtName)).getText().toString());
        }
    }

    @Test
    public void rowNameOpensItsRecipeWithPicture() {
        MainActivity activity = openRow(0, R.id.txtName);
        assertTrue(screen(activity) instanceof ReceipeDetailFragment);
        // The title drops the list's number prefix: the row "1.Mirchi Bada" opens a screen titled
        // "Mirchi Bada".
        assertEquals("Mirchi Bada", activity.getTitle().toString());
        assertTrue(text(activity, R.id.tv_recipe_items).startsWith("6 large green chillies"));
        assertTrue(text(activity, R.id.tv_recipe_methods).startsWith("Slit the chillies"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llytRecipeImage).getVisibility());
        ImageView picture = activity.findViewById(R.id.ivNasta);
        // Checks that the image came from the mirchi_bada drawable resource, not just that some
        // image is set.
        assertEquals(R.drawable.mirchi_bada, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void arrowOpensRecipeWithoutPictureAndBackReturnsToList() {
        MainActivity activity = openRow(1, R.id.iv_right_arrow);
        assertTrue(text(activity, R.id.tv_recipe_items).startsWith("2 cups maida, 1/4 cup ghee"));
        // For this recipe the image block is GONE rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.llytRecipeImage).getVisibility());

        // Both the down and up events are sent so the activity sees a full Back press, which pops
        // the detail screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity) instanceof CategoryListFragment);
        assertEquals(3, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void savedTextSettingsReachTheRecipeText() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Commons.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putFloat("textSize", 22f).putInt("textColor", Color.RED).commit();
        MainActivity activity = openRow(2, R.id.txtName);
        TextView items = activity.findViewById(R.id.tv_recipe_items);
        // The saved size is in sp, but TextView reports pixels; with a scaledDensity of 2, for
        // example, 22 becomes 44 px.
        assertEquals(22f * activity.getResources().getDisplayMetrics().scaledDensity, items.getTextSize(), 0.01f);
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.tv_recipe_methods)).getCurrentTextColor());
    }

    @Test
    public void menuOpensAboutWithTheManifestVersion() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.string.about_us);
        shadowOf(Looper.getMainLooper()).idle();
        // The version text comes from the manifest's version name.
        assertEquals("Version 1.0", text(activity, R.id.tvVersion));

        // This pops the About transaction that MainActivity added to the back stack.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity) instanceof CategoryListFragment);
    }
}
