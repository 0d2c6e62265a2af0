/*
 * Dialog that inflates a given layout and fills the views listed by id with positional values:
 * HTML text, then drawables, then list adapters, and finally click listeners on the remaining
 * buttons. A fixed close button is wired before any of this.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.applock.ListImageCaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class MultiViewDialog extends Dialog {
	public final int layoutRes;
	public final List<Integer> viewIds;
	public final Object[] values;
	public static Callback lastShown;

	/**
	 * Each value pairs with the id at the same position in the list.
	 */
	public MultiViewDialog(ListImageCaptureActivity listImageCaptureActivity, int i, ArrayList<Integer> arrayList, Object... objArr) {
		super(listImageCaptureActivity, StyleRes.CutstomDialog);
		layoutRes = i;
		viewIds = arrayList;
		values = objArr;
	}

	// Views are filled in order: text views, then image views, list views and buttons;
	// each stage stops at the first view of another type.
	@Override
	public final void onCreate(Bundle bundle) {
		Object[] objArr = values;
		List<Integer> list = viewIds;
		super.onCreate(bundle);
		setContentView(layoutRes);
		// i is shared by all stages, so a failed cast throws, is swallowed, and the next stage
		// resumes at that same id without advancing i.
		int i = 0;
		try {
			((Button) findViewById(ViewIds2.b_dialog_info_close)).setOnClickListener(new ClickListener(this, 8));
			for (Integer intValue : list) {
				((TextView) findViewById(Integer.valueOf(intValue.intValue()))).setText(Html.fromHtml(objArr[i].toString()));
				i++;
			}
		} catch (Exception e) {
		}
		try {
			for (int i2 = i; i2 < list.size(); i2++) {
				((ImageView) findViewById(list.get(i2).intValue())).setImageDrawable((Drawable) objArr[i]);
				i++;
			}
		} catch (Exception e2) {
		}
		try {
			for (int i3 = i; i3 < list.size(); i3++) {
				((ListView) findViewById(list.get(i3).intValue())).setAdapter((ArrayAdapter) objArr[i]);
				((ListView) findViewById(list.get(i3).intValue())).setOnItemClickListener(new ItemClickDispatcher2(this, 10));
				i++;
			}
		} catch (Exception e3) {
		}
		try {
			// size counts the ids left for buttons; five ids with two texts and one image give 2.
			// iArr is one shared mutable counter for all these listeners.
			int size = list.size() - i;
			int[] iArr = {0};
			for (int i4 = i; i4 < list.size(); i4++) {
				((Button) findViewById(list.get(i4).intValue())).setOnClickListener(new CountingClickListener(this, size, iArr));
			}
		} catch (Exception e4) {
		}
	}
}
