/*
 * Builds the recipe list screen. It inflates the layout, loads a banner ad and sets the action bar
 * title in the SHRUTI font. When its list is empty, it fills the list from DatabaseHelper by
 * copying each Recipe into a CategoryListItem. It then attaches a CategoryListAdapter. onAttach
 * must run before onCreateView because the adapter needs the MainActivity cast there. The shared
 * flag Utils.checkFullscreen is set true on resume and false on destroy.
 */
package com.vellator.recipecategorylist;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellator.BaseFragment;
import com.vellator.GujratiRecipeApplication;
import com.vellator.R;
import com.vellator.Recipe;
import com.vellator.activity.MainActivity;
import com.vellator.database.DatabaseHelper;
import com.vellator.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseFragment {
    public static final String TAG = "Category List";


    private TextView txtNoRecordFound;
    private ListView listView;
    private MainActivity mainActivity;
    private CategoryListAdapter adapter;
    private Typeface tf;
    private LinearLayout lladview;
    /**
     * This field belongs to the fragment instance, not its view. It therefore survives view
     * recreation, for example when returning from the detail screen on the back stack.
     */
    public ArrayList<CategoryListItem> categoryListItems = new ArrayList<>();
    private DatabaseHelper DB;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        MainActivity.selectedPosition = 0;
        View view = inflater.inflate(R.layout.frg_category_list, container, false);

        lladview = view.findViewById(R.id.lladview);
        Utils.BannerAdLoad(0,lladview,getActivity().getApplicationContext());
        tf = Typeface.createFromAsset(getActivity().getAssets(),
                "SHRUTI.TTF");
        MainActivity.setActionbarTitle(getString(R.string.app_name),tf);
        txtNoRecordFound = view.findViewById(R.id.txtNoRecordFound);
        txtNoRecordFound.setTypeface(Utils.fontCalibri);
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // The database is queried only while the list is empty, which stops entries being appended
        // twice when the view is rebuilt. If the query returns no rows, it is queried again on the
        // next rebuild.
        if(categoryListItems.size()==0){
            DB = new DatabaseHelper(GujratiRecipeApplication.getAppContext());
            // A failing CreateDatabase is only printed, and the query below still runs.
            try {
                DB.CreateDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            List<Recipe> dataList = DB.getRecipeByCategory();

            for (int l=0; l<dataList.size();l++ ) {
                // The numeric id becomes a String, and the arguments follow the constructor's
                // order: name, id, items, method, image name.
                categoryListItems.add(new CategoryListItem(dataList.get(l).getName().toString(), Integer.toString(dataList.get(l).getId()), dataList.get(l).getItems().toString(), dataList.get(l).getMethod().toString(), dataList.get(l).getImageName().toString()));
            }
            setAdapter();
        } else {
            setAdapter();
        }
        return view;
    }




    /**
     * Each call builds a new adapter over the same shared list.
     */
    private void setAdapter(){
        adapter = new CategoryListAdapter(getActivity(), categoryListItems, mainActivity);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        Utils.checkFullscreen=true;
        getActivity().setTitle(getString(R.string.Recipe));
        super.onResume();


    }

    @Override
    public void onDestroy() {
        Utils.checkFullscreen=false;
        super.onDestroy();
    }
}
