/*
 * Lists the stored image captures under a titled banner. Items are read once from
 * ImageCaptureDbHelper into imageItems, and that list decides only whether the empty view is
 * shown. Taps and long presses go to ItemClickDispatcher and ContextMenuLongClickListener, each
 * given this activity and its own index.
 */
package com.braverex.safebox.applock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.BannerClickListener;
import unnamed.ContextMenuLongClickListener;
import unnamed.IdRes;
import unnamed.ImageCaptureAdapter;
import unnamed.ImageCaptureDbHelper;
import unnamed.CapturedImage;
import unnamed.ItemClickDispatcher;
import unnamed.LayoutRes2;
import unnamed.StringIds;
import unnamed.StringIds2;

public class ListImageCaptureActivity extends AppCompatActivity {

    /**
     * Snapshot taken in onCreate; nothing in this class refreshes it later.
     */
    public ArrayList<CapturedImage> imageItems;
    public ListView listView;
    public ImageCaptureAdapter imageAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.listview_layout_diary);
        imageItems = new ArrayList<>();
        imageItems = ImageCaptureDbHelper.getInstance(getApplicationContext())
                .getImageCaptures();

        listView = findViewById(IdRes.lv_listview_layout_content);
        // The imageAdapter is not given imageItems, so the imageAdapter and this field are filled
        // separately.
        imageAdapter = new ImageCaptureAdapter(this, getApplicationContext(),
                LayoutRes2.row_image_capture_listview);
        listView.setAdapter(imageAdapter);
        // Dividers are removed so the rows sit flush against each other.
        listView.setDivider(null);
        TextView tvTitle = findViewById(IdRes.tv_banner_bms_back_title);
        tvTitle.setText(getString(StringIds2.title_setting_show_image_capture));
        // Runs after the adapter is set and uses the count loaded just above.
        updateEmptyView();
        Button logo = findViewById(IdRes.b_banner_bms_logo);

        // The logo and the back button share BannerClickListener and are told apart by index 0 and
        // 1.
        logo.setOnClickListener(new BannerClickListener(ListImageCaptureActivity.this, 0));
        ImageButton back = findViewById(IdRes.ib_banner_bms_back_back);
        back.setOnClickListener(
                new BannerClickListener(ListImageCaptureActivity.this, 1)
        );

        listView.setOnItemClickListener(new ItemClickDispatcher(this, 14));
        listView.setOnItemLongClickListener(new ContextMenuLongClickListener(this, 1));

    }

    /**
     * With zero items the list is hidden and the empty view gets its text. With one or more items
     * nothing changes, so this method never makes the list visible again.
     */
    public final void updateEmptyView() {
        if (!(imageItems.size() != 0)) {
            listView.setVisibility(View.GONE);
            TextView emptyView = findViewById(android.R.id.empty);
            emptyView.setText(StringIds.empty_list_2);
        }
    }

}
