package com.braverex.antispam.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SpamTypeDialog;

/** The prompt asking what kind of number called: a choice closes it. */
@RunWith(RobolectricTestRunner.class)
public class SelectSpamTypeActivityTest {

    @Test
    public void pickingAKindClosesThePrompt() {
        SelectSpamTypeActivity prompt = Robolectric.buildActivity(SelectSpamTypeActivity.class).setup().get();
        SpamTypeDialog dialog = (SpamTypeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(prompt.isFinishing());

        ListView list = findList(dialog.getWindow().getDecorView());
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, dialog.selected);
        assertFalse(dialog.isShowing());
        assertTrue(prompt.isFinishing());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
