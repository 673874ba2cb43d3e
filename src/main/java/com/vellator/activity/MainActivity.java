/*
 * Single activity that shows one fragment at a time in nav_contentframe. On first creation it puts
 * the category list there; a recreated activity skips that step because the fragment manager
 * restores the previous fragment. One options menu item swaps in the About screen on the back
 * stack. The static instance lets static callers set the action bar title.
 */
package com.vellator.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.vellator.R;
import com.vellator.fragment.AboutusFragment;
import com.vellator.recipecategorylist.CategoryListFragment;

/**
 * Hosts the app's screens in nav_contentframe: the recipe list first, About from the menu.
 */
public class MainActivity extends FragmentActivity {

    public static int selectedPosition = 0;
    /**
     * This is set in onCreate and never cleared, so setActionbarTitle throws a
     * NullPointerException if it is called before any MainActivity exists.
     */
    private static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_contentframe, new CategoryListFragment()).commit();
        }
    }

    /** Shows the title on the action bar in the given typeface. */
    public static void setActionbarTitle(String title, Typeface typeface) {
        SpannableString text = new SpannableString(title);
        // The span covers the whole title, from 0 to its length.
        text.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        instance.getActionBar().setTitle(text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource id also serves as the menu item id, which onOptionsItemSelected
        // compares against.
        menu.add(Menu.NONE, R.string.about_us, Menu.NONE, R.string.about_us);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.string.about_us) {
            return super.onOptionsItemSelected(item);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_contentframe, new AboutusFragment())
                .addToBackStack(null).commit();
        return true;
    }
}
