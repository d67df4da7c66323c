/*
 * Checks GradientTitleBar's attributes: titleText and backText fill the title and back label,
 * canBack false hides the back button and keeps it from finishing the activity, and textColors
 * colors the title from a resource.
 */
package com.melrevan.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lansatix.housekeeper.AppTest;
import com.sh.zsh.jr_ui_library.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GradientTitleBarTest extends AppTest {

    @Test
    public void showsItsTitleAndGoesBack() {
        Activity activity = start(Activity.class);
        GradientTitleBar bar = new GradientTitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "支付").addAttribute(R.attr.backText, "返回").build());
        assertEquals("支付", text(bar, R.id.title));
        assertEquals("返回", text(bar, R.id.txt_back));
        bar.findViewById(R.id.title_back).performClick();
        // A click on the back button is expected to finish the hosting activity.
        assertTrue(activity.isFinishing());

        Activity other = start(Activity.class);
        GradientTitleBar plain = new GradientTitleBar(other, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.canBack, "false").addAttribute(R.attr.textColors, "@color/login_title").build());
        // Expected INVISIBLE, not GONE; the click below must still leave the activity running.
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.title_back).getVisibility());
        // The login_title color reference is expected to resolve to #2E9BF0.
        assertEquals(Color.parseColor("#2E9BF0"), ((TextView) plain.findViewById(R.id.title)).getCurrentTextColor());
        plain.findViewById(R.id.title_back).performClick();
        assertFalse(other.isFinishing());
    }
}
