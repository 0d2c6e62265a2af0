package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.braverex.safebox.image.ImagePrivateViewPagerActivity;

/**
 * One page per image of the private image viewer; each page loads its image through the image
 * loader with the viewer's display options.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final String[] imageUrls;
    public final ImagePrivateViewPagerActivity activity;
    public final LayoutInflater inflater;

    public ImagePagerAdapter(Context context, String[] imageUrls, ImagePrivateViewPagerActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = this.inflater.inflate(LayoutRes.gallery_image_pager_item, container, false);
        ImageView imageView = (ImageView) page.findViewById(ViewIds4.image);
        this.activity.helper.dao.displayImage(this.imageUrls[position], new ImageTarget(imageView),
                this.activity.displayOptions);
        container.addView(page, 0);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
