/*
 * Shows one numbered row per recipe entry, with the name drawn in a font loaded from the app's
 * assets. Tapping a row's name or its arrow opens that entry's detail screen. It does this by
 * packing the entry's five strings into a Bundle, giving them to a new ReceipeDetailFragment and
 * swapping that fragment into the main activity's content frame. Rows are recycled: each row keeps
 * a ViewHolder in its tag so that its views are looked up only once.
 */
package com.vellator.recipecategorylist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellator.BaseFragment;
import com.vellator.R;
import com.vellator.activity.MainActivity;
import com.vellator.fragment.ReceipeDetailFragment;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {
    private Context mContext = null;

    private LayoutInflater inflater = null;
    private List<CategoryListItem> categoryListItems = null;
    private Typeface tf;
    /**
     * Its support fragment manager performs the switch to the detail screen.
     */
    private MainActivity mainActivity;

    public CategoryListAdapter(Context context,
                               List<CategoryListItem> categoryListItems,
                               MainActivity act) {
        mainActivity=act;
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categoryListItems = categoryListItems;
        // Loaded once per adapter and shared by every row, rather than read from the assets on
        // each bind.
        tf = Typeface.createFromAsset(mContext.getAssets(), "SHRUTI.TTF");
    }

    @Override
    public int getCount() {
        return categoryListItems.size();
    }

    /**
     * This returns the boxed position, not the list entry, so callers of getItem receive an
     * Integer.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are cached. Otherwise the cached holder is taken from the recycled row's tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.list_item_category_list, parent, false);
            holder = new ViewHolder();

            holder.txtName = convertView.findViewById(R.id.txtName);  holder.iv_right_arrow = convertView.findViewById(R.id.iv_right_arrow);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering is one-based: position 0 with the name "Dal" is shown as "1.Dal".
        holder.txtName.setText((position+1)+"."+categoryListItems.get(position).getName());
        holder.txtName.setTypeface(tf);


        // The listeners are set again on every bind because a recycled row may now stand for a
        // different position. Each listener captures the current final position.
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment reciepeDetailsFragment = new ReceipeDetailFragment();
                makeFragmentVisible(reciepeDetailsFragment, categoryListItems.get(position).getID(), categoryListItems.get(position).getName(), categoryListItems.get(position).getItem(), categoryListItems.get(position).getMethod(), categoryListItems.get(position).getImageName());

            }
        });

        holder.iv_right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment reciepeDetailsFragment = new ReceipeDetailFragment();
                makeFragmentVisible(reciepeDetailsFragment, categoryListItems.get(position).getID(), categoryListItems.get(position).getName(), categoryListItems.get(position).getItem(), categoryListItems.get(position).getMethod(), categoryListItems.get(position).getImageName());

            }
        });

        return convertView;
    }



    /**
     * Arguments are attached before the transaction, so the fragment already holds them when it is
     * created. The keys are fixed strings, so any reader must use exactly these names.
     */
    public void makeFragmentVisible(BaseFragment fragmentToShow, String recID, String Name, String recIems, String recMehtod, String recImageName) {
        Bundle bundle = new Bundle();
        bundle.putString("receipeID", recID);
        bundle.putString("name", Name);
        bundle.putString("receipeIems", recIems);
        bundle.putString("receipeMethod", recMehtod);
        bundle.putString("receipeImageName", recImageName);
        fragmentToShow.setArguments(bundle);
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This replaces whatever fragment currently fills nav_contentframe. Putting the
        // transaction on the back stack lets Back restore the list.
        transaction.replace(R.id.nav_contentframe, fragmentToShow);
        transaction.addToBackStack("SubFragment");
        transaction.commit();
    }


    public static class ViewHolder {
        private TextView txtName,txtID;
        private ImageView iv_right_arrow;
    }
}
