/*
 * Shows one captured image with the app it belongs to and the time it was taken. The entry is
 * picked by the intent extra "position_image" from the full list read from ImageCaptureDbHelper,
 * so the index must follow that list's order. If looking up the app's name or icon fails, the
 * package name and the entry's fallbackIcon are shown instead.
 */
package com.braverex.safebox.applock;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.IdRes2;
import unnamed.ImageCaptureDbHelper;
import unnamed.CapturedImage;
import unnamed.LayoutRes;

public class ImageCaptureShow extends AppCompatActivity {


    /**
     * Index used when the intent carries no position, which selects the first capture.
     */
    public static final int currentPosition = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_image_capture_show);
        ImageView imgShow = findViewById(IdRes2.iv_activity_image_capture_show_show);
        ImageView imageIcon = findViewById(IdRes2.iv_activity_image_capture_show_icon);
        TextView tvContent = findViewById(IdRes2.tv_activity_iamge_capture_show_content);
        TextView tvTime = findViewById(IdRes2.tv_activity_iamge_capture_show_content_time);
        int position = getIntent().getIntExtra("position_image", currentPosition);

        Context context = getApplicationContext();
        ArrayList<CapturedImage> arrayListImageCapture = new ArrayList<>();

        ImageCaptureDbHelper imageCaptureDbHelper = ImageCaptureDbHelper.getInstance(context);
        arrayListImageCapture = imageCaptureDbHelper.getImageCaptures();

        // The capture's own drawable is set before the try, so a position outside the list throws
        // here rather than reaching the fallback.
        imgShow.setImageDrawable(arrayListImageCapture.get(position).icon);
        String content = "";

        // Any exception in the name, time or icon steps switches the whole display to the package
        // name and the entry's fallbackIcon.
        try {
            Context context1 = getApplicationContext();
            content = "<b>" + AppUtils2.getAppName(context1, arrayListImageCapture.get(position).packageName) + "</b>";

            String time = AppUtils.formatDate(
                    arrayListImageCapture.get(position).time,
                    "HH:mm:ss dd/MM/yy");
            tvContent.setText(Html.fromHtml(content));
            tvTime.setText(time);
            imageIcon.setImageDrawable(AppUtils2.getAppIcon(getApplicationContext(), arrayListImageCapture.get(position).packageName));

        } catch (Exception e) {
            // content may already hold the bold app name if the failure came after it was built,
            // giving for example "<b>Name</b><b>pkg</b>"; otherwise it is empty and only the
            // package name shows.
            String label = content + "<b>" + arrayListImageCapture.get(position).packageName + "</b>";
            String time = AppUtils.formatDate(
                    arrayListImageCapture.get(position).time,
                    "HH:mm:ss dd/MM/yy");
            tvContent.setText(Html.fromHtml(label));
            tvTime.setText(time);
            imageIcon.setImageDrawable(arrayListImageCapture.get(position).fallbackIcon);
        }
    }
}
