/*
 * Displays a single recipe whose title, items, method and image name arrive as fragment arguments.
 * On view creation it alternates full-screen ad requests through the shared flag
 * Utils.isFullScreenLoad, loads a banner, fills the text views and shows or hides the image block.
 * Each onResume rebuilds Commons and reapplies its text size, style, color, alignment and spacing,
 * so settings changed elsewhere show up on return. A key listener on the root view pops the
 * fragment back stack on Back.
 */
package com.vellator.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellator.BaseFragment;
import com.vellator.Commons;
import com.vellator.R;
import com.vellator.Recipe;
import com.vellator.activity.MainActivity;
import com.vellator.recipecategorylist.CategoryListAdapter;
import com.vellator.recipecategorylist.CategoryListItem;
import com.vellator.util.Utils;

import java.util.ArrayList;

public class ReceipeDetailFragment extends BaseFragment {

    public static final String TAG = "Category List";
    private ImageView ivNasta;
    private Recipe recipe;
    private CategoryListAdapter adapter;
    private MainActivity mainActivity;
    private TextView tv_recipe_items, tv_recipe_methods, lbl_recipe_items,
            lbl_recipe_methods;
    public ArrayList<CategoryListItem> categoryListItems = new ArrayList<CategoryListItem>();
    private Typeface tf;
    private Commons SC;
    /**
     * Each of these is replaced in onCreateView by the argument with the matching key.
     */
    private String recID = "", recItems = "", recMethod = "", recImageName = "";
    private LinearLayout lladview, llytRecipeImage;

    public ReceipeDetailFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a MainActivity, otherwise this cast throws ClassCastException.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Full Scrren ads
        if (Utils.isFullScreenLoad) {
            Utils.FullScreenAdLoad(0, getActivity());
            Utils.isFullScreenLoad = false;
        } else {
            Utils.isFullScreenLoad = true;
        }

        setHasOptionsMenu(true);
        MainActivity.selectedPosition = 0;
        View view = inflater.inflate(R.layout.recipe_detail, container, false);
        lladview = view.findViewById(R.id.lladview);
        //load Banner ads
        Utils.BannerAdLoad(0, lladview,
                getActivity().getApplicationContext());

        // The typeface must be loaded here because setUserSettings, which runs from onResume after
        // this method, applies tf to all four text views.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "SHRUTI.TTF");
        MainActivity.setActionbarTitle(getArguments().getString("name"), tf);
        getActivity().setTitle(getArguments().getString("name"));

        // The keys must match the sender's keys exactly, including the spellings "receipeID" and
        // "receipeIems".
        recID = getArguments().getString("receipeID");
        recItems = getArguments().getString("receipeIems");
        recMethod = getArguments().getString("receipeMethod");
        recImageName = getArguments().getString("receipeImageName");

        tv_recipe_items = view.findViewById(R.id.tv_recipe_items);
        tv_recipe_methods = view.findViewById(R.id.tv_recipe_methods);
        lbl_recipe_items = view.findViewById(R.id.lbl_recipe_items);
        lbl_recipe_methods = view.findViewById(R.id.lbl_recipe_methods);
        ivNasta = view.findViewById(R.id.ivNasta);
        llytRecipeImage = view.findViewById(R.id.llytRecipeImage);

        //setData
        tv_recipe_items.setText(recItems);
        tv_recipe_methods.setText(recMethod);

        // An empty image name means the recipe has no picture, matching DatabaseHelper turning a
        // NULL or "null" value into an empty string.
        if (recImageName.isEmpty()) {
            llytRecipeImage.setVisibility(View.GONE);
        } else {
            llytRecipeImage.setVisibility(View.VISIBLE);

            // The drawable is looked up by the lowercased name, so "Dal_Bati" resolves to a
            // drawable named dal_bati; getIdentifier returns 0 when no such drawable exists.
            int id = getResources().getIdentifier(recImageName.toLowerCase(), "drawable",
                    getActivity().getPackageName());

            ivNasta.setImageResource(id);
        }

        // The root view must be focusable and hold focus, otherwise the key listener below
        // receives no key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key release handles each press once; returning true consumes Back
                // after a pop, while false with an empty back stack leaves Back to the activity.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.d("Back Fragment==>", ""
                            + getActivity().getSupportFragmentManager()
                            .getBackStackEntryCount());
                    if (getActivity().getSupportFragmentManager()
                            .getBackStackEntryCount() > 0) {
                        getActivity().getSupportFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * A new Commons is built on every call so the current settings are read. The labels receive
     * size, style and color, and the body texts also receive alignment and a line-spacing
     * multiplier with zero extra spacing.
     */
    private void setUserSettings() {
        SC = new Commons(getActivity());
        // Items title text changed
        lbl_recipe_items.setTextSize(SC.getTextSize());
        lbl_recipe_items.setTypeface(tf, SC.getTextStyle());
        lbl_recipe_items.setTextColor(SC.getTextColor());


        // Items text settings function call
        tv_recipe_items.setTextSize(SC.getTextSize());
        tv_recipe_items.setTypeface(tf, SC.getTextStyle());
        tv_recipe_items.setGravity(SC.getTextAlignment());
        tv_recipe_items.setLineSpacing(0, SC.getTextSpacing());
        tv_recipe_items.setTextColor(SC.getTextColor());


        // Method title text changed
        lbl_recipe_methods.setTextSize(SC.getTextSize());
        lbl_recipe_methods.setTypeface(tf, SC.getTextStyle());
        lbl_recipe_methods.setTextColor(SC.getTextColor());

        tv_recipe_methods.setTextSize(SC.getTextSize());
        tv_recipe_methods.setTypeface(tf, SC.getTextStyle());
        tv_recipe_methods.setGravity(SC.getTextAlignment());
        tv_recipe_methods.setLineSpacing(0, SC.getTextSpacing());
        tv_recipe_methods.setTextColor(SC.getTextColor());

    }

    @Override
    public void onResume() {
        // This runs after onCreateView, so the text views and tf are already assigned when the
        // settings are applied.
        setUserSettings();
        Utils.checkFullscreen = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cleared here, pairing with the true set in onResume.
        Utils.checkFullscreen = false;
        super.onDestroy();
    }


}
