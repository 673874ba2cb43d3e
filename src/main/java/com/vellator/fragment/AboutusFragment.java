/*
 * Shows the About screen: each time its view is created it requests a full-screen ad, inflates the
 * layout, fills the version label and loads a banner ad. findViews must run before BannerAdLoad
 * because it assigns banner1. The fragment sets the shared static Utils.checkFullscreen to true on
 * resume and to false on destroy.
 */
package com.vellator.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellator.R;
import com.vellator.activity.MainActivity;
import com.vellator.util.Utils;

public class AboutusFragment extends Fragment {

    private TextView tvVersion;
    private LinearLayout banner1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Full Scrren ads
        Utils.FullScreenAdLoad(0, getActivity());

        View view = inflater.inflate(R.layout.activity_aboutus_fragment,
                container, false);
        findViews(view);
        //load Banner ads
        Utils.BannerAdLoad(0, banner1, getActivity());
        MainActivity.setActionbarTitle("About US", Utils.fontCalibri);

        return view;
    }

    private void findViews(View rootView) {
        banner1 = rootView.findViewById(R.id.banner1);
        tvVersion = rootView.findViewById(R.id.tvVersion);

        // versionName comes from the app's own package info and is shown after the version string
        // resource; if the package lookup fails, the label keeps its layout text.
        try {
            String version = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.version) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // Raised on every resume, not only on the first display, and cleared again in onDestroy.
        Utils.checkFullscreen = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Utils.checkFullscreen = false;
        super.onDestroy();
    }

}
