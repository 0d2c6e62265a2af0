/*
 * Handles popup menu clicks for two kinds of host, chosen by action. Action 0 means host is an
 * AdsDetectorActivity whose ad list is re-sorted. Any other value means host is an
 * ImageMenuCallback whose private image activity starts a slide show or changes its sort order.
 * Each sort item toggles between two codes on every click, so picking the same item again flips
 * the order. Only the action 0 branch reports the click as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.braverex.bms.disturbblock.ads.AdsDetectorActivity;
import com.braverex.safebox.image.ImagePrivateActivity;
import com.braverex.safebox.image.ImagePrivateViewPagerActivity;

import java.util.ArrayList;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Picks the branch and therefore the type host is cast to; a mismatched host throws
     * ClassCastException on the first click.
     */
    public final int action;
    public final Object host;

    public MenuItemClickListener(Object obj, int i) {
        this.action = i;
        this.host = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.action;
        Object obj = this.host;
        switch (i) {
            case 0:
                // Date sort: if sortMode is 10 it sorts with 10 and stores 11, otherwise it sorts
                // with 11 and stores 10. Starting from any other value, clicks give 11, then 10,
                // then 11.
                if (menuItem.getItemId() == ViewIds.it_menu_sort_ads_app_date) {
                    AdsDetectorActivity adsDetectorActivity = (AdsDetectorActivity) obj;
                    if (adsDetectorActivity.sortMode == 10) {
                        AdsDetectorActivity.sortAds(10);
                        adsDetectorActivity.sortMode = 11;
                    } else {
                        AdsDetectorActivity.sortAds(11);
                        adsDetectorActivity.sortMode = 10;
                    }
                    // Sorting goes through a static call on the activity class, so the adapter
                    // must be told to redraw afterwards.
                    adsDetectorActivity.adapter.notifyDataSetChanged();
                } else if (menuItem.getItemId() == ViewIds.it_menu_sort_ads_app_name) {
                    AdsDetectorActivity adsDetectorActivity2 = (AdsDetectorActivity) obj;
                    if (adsDetectorActivity2.sortMode == 20) {
                        AdsDetectorActivity.sortAds(20);
                        adsDetectorActivity2.sortMode = 21;
                    } else {
                        AdsDetectorActivity.sortAds(21);
                        adsDetectorActivity2.sortMode = 20;
                    }
                    adsDetectorActivity2.adapter.notifyDataSetChanged();
                } else {
                    AdsDetectorActivity adsDetectorActivity3 = (AdsDetectorActivity) obj;
                    if (adsDetectorActivity3.sortMode == 30) {
                        AdsDetectorActivity.sortAds(30);
                        adsDetectorActivity3.sortMode = 31;
                    } else {
                        AdsDetectorActivity.sortAds(31);
                        adsDetectorActivity3.sortMode = 30;
                    }
                    adsDetectorActivity3.adapter.notifyDataSetChanged();
                }
                return true;
            default:
                int itemId = menuItem.getItemId();
                if (itemId == ViewIds4.i_menu_private_slide_show) {
                    int i2 = ((ImageMenuCallback) obj).activity.viewMode;
                    ImagePrivateActivity imagePrivateActivity = ((ImageMenuCallback) obj).activity;
                    // viewMode 1 shows the path of every pending entry; any other mode shows the
                    // type strings of the group at pageCount in selectedPaths.
                    if (i2 == 1) {
                        Context applicationContext = imagePrivateActivity.getApplicationContext();
                        ArrayList arrayList = ((ImageMenuCallback) obj).activity.pendingItems;
                        Intent intent = new Intent(applicationContext, ImagePrivateViewPagerActivity.class);
                        // The array is sized from the list first so paths keep the list's order;
                        // an empty list gives an empty extra.
                        String[] strArr = new String[arrayList.size()];
                        for (int i4 = 0; i4 < arrayList.size(); i4++) {
                            strArr[i4] = ((ImageEntry) arrayList.get(i4)).path;
                        }
                        intent.putExtra("extra_images", strArr);
                        // The viewer opens at index 0 with slide_show set to 2 and is launched
                        // from the application context, not the activity.
                        intent.putExtra("extra_image_position", 0);
                        intent.addFlags(268435456);
                        intent.putExtra("slide_show", 2);
                        applicationContext.startActivity(intent);
                    } else {
                        Context applicationContext2 = imagePrivateActivity.getApplicationContext();
                        ArrayList arrayList2 = ((ImageMenuCallback) obj).activity.selectedPaths;
                        int i5 = ((ImageMenuCallback) obj).activity.pageCount;
                        Intent intent2 = new Intent(applicationContext2, ImagePrivateViewPagerActivity.class);
                        // pageCount must be a valid index into selectedPaths, or get throws here.
                        String[] strArr2 = new String[((RuleDataHolder) arrayList2.get(i5)).types.size()];
                        for (int i6 = 0; i6 < ((RuleDataHolder) arrayList2.get(i5)).types.size(); i6++) {
                            strArr2[i6] = (String) ((RuleDataHolder) arrayList2.get(i5)).types.get(i6);
                        }
                        intent2.putExtra("extra_images", strArr2);
                        intent2.putExtra("extra_image_position", 0);
                        intent2.addFlags(268435456);
                        intent2.putExtra("slide_show", 2);
                        applicationContext2.startActivity(intent2);
                    }
                } else if (itemId == ViewIds4.i_menu_private_sort_by_name) {
                    // Toggles the shared static importTotal: 11 becomes 10, and any other value
                    // becomes 11.
                    if (ImagePrivateActivity.importTotal == 11) {
                        ImagePrivateActivity.importTotal = 10;
                    } else {
                        ImagePrivateActivity.importTotal = 11;
                    }
                    ImagePrivateActivity imagePrivateActivity3 = ((ImageMenuCallback) obj).activity;
                    // The current group's subtitle is stored in the static cachedPath before
                    // reloadImages runs, so the reload sees both new values.
                    ImagePrivateActivity.cachedPath = ((RuleDataHolder) imagePrivateActivity3.selectedPaths.get(imagePrivateActivity3.pageCount)).subtitle;
                    ((ImageMenuCallback) obj).activity.reloadImages();
                } else if (itemId == ViewIds4.i_menu_private_sort_by_date) {
                    // Date sort uses the same toggle with 21 and 20.
                    if (ImagePrivateActivity.importTotal == 21) {
                        ImagePrivateActivity.importTotal = 20;
                    } else {
                        ImagePrivateActivity.importTotal = 21;
                    }
                    ImagePrivateActivity imagePrivateActivity5 = ((ImageMenuCallback) obj).activity;
                    ImagePrivateActivity.cachedPath = ((RuleDataHolder) imagePrivateActivity5.selectedPaths.get(imagePrivateActivity5.pageCount)).subtitle;
                    ((ImageMenuCallback) obj).activity.reloadImages();
                }
                // The image branch returns false for every item.
                return false;
        }
    }
}
