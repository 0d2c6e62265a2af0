/*
 * Shows the static adsList sorted for display. onCreate sets up the banner, list and sort icon,
 * sorts the list with mode 11, refreshes the adapter and, when the list is empty, sets an empty
 * message. onDestroy clears the shared list, so it must be filled again before the next launch.
 */
package com.braverex.bms.disturbblock.ads;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AdsDetectorClickListener;
import unnamed.AdsListAdapter;
import unnamed.DrawableRes;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutResources;
import unnamed.SortComparator;
import unnamed.StringIds2;
import unnamed.ViewIds2;

public class AdsDetectorActivity extends Activity {

    /**
     * Shared across instances and not filled in this class; cleared in onDestroy.
     */
    public static final ArrayList adsList = new ArrayList();
    /**
     * Starts at 10 but is not read or changed in this class; onCreate sorts with 11 directly.
     */
    public int sortMode = 10;

    public ListView listView;
    public AdsListAdapter adapter;
    public Button homeButton;
    public ImageView sortImage;


    // List.sort needs API 24
    public static void sortAds(int sortMode) {
        // Maps each mode to a SortComparator argument: 10 to 1, 11 to 2, 20 to 0, 21 to 5, 30 to
        // 3, 31 to 4. Other mode values leave the list in its current order.
        if (Build.VERSION.SDK_INT >= 24) {
            switch (sortMode) {
                case 10: {
                    adsList.sort(new SortComparator(1));
                    break;
                }
                case 11: {
                    adsList.sort(new SortComparator(2));
                    break;
                }
                case 20: {
                    adsList.sort(new SortComparator(0));
                    break;
                }
                case 21: {
                    adsList.sort(new SortComparator(5));
                    break;
                }
                case 30: {
                    adsList.sort(new SortComparator(3));
                    break;
                }
                case 31: {
                    adsList.sort(new SortComparator(4));
                    break;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_ads_detector);

        TextView textViewTitleActionBar = (TextView) findViewById(ViewIds2.tv_banner_bms_back_title);
        textViewTitleActionBar.setText(getString(StringIds2.disturb_block_ads_title_activity_show));

        ImageButton backButton = (ImageButton) findViewById(ViewIds2.ib_banner_bms_back_back);
        backButton.setOnClickListener(new AdsDetectorClickListener(this, 0));

        homeButton = (Button) findViewById(ViewIds2.homepage);
        sortImage = (ImageView) findViewById(ViewIds2.banner_bms_logo_not_home_image_sort);

        adapter = new AdsListAdapter(AdsDetectorActivity.this, this);
        listView = (ListView) findViewById(ViewIds2.lv_listview_layout_content);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickDispatcher(AdsDetectorActivity.this, 8));


        sortImage.setVisibility(View.VISIBLE);
        sortImage.setImageResource(DrawableRes.b_sort_safe_box);

        // Below API 24 the home button is hidden, and sortAds also does nothing there, so the list
        // keeps its insertion order.
        if (Build.VERSION.SDK_INT < 24) {
            homeButton.setVisibility(View.GONE);
        }
        homeButton.setOnClickListener(new AdsDetectorClickListener(this, 1));

        sortAds(11);
        // The refresh follows the sort so the list redraws in the new order.
        adapter.notifyDataSetChanged();
        if (adsList.size() == 0) {
            TextView textView = (TextView) findViewById(android.R.id.empty);
            // This passes a string resource id, which TextView.setText resolves to its text.
            textView.setText(StringIds2.empty_list_2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adsList.clear();
    }

}
