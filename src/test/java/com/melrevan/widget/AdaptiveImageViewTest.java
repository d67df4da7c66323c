/*
 * Checks that AdaptiveImageView keeps the exact height it is given while it has no drawable, and
 * with one fills the width and derives the height from the picture's aspect ratio.
 */
package com.melrevan.widget;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.view.View.MeasureSpec;

import com.lansatix.housekeeper.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AdaptiveImageViewTest extends AppTest {

    @Test
    public void fillsTheWidthKeepingThePicturesShape() {
        AdaptiveImageView image = new AdaptiveImageView(start(Activity.class));
        int width = MeasureSpec.makeMeasureSpec(301, MeasureSpec.EXACTLY);
        image.measure(width, MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        assertEquals(40, image.getMeasuredHeight());
        ShapeDrawable picture = new ShapeDrawable();
        picture.setIntrinsicWidth(200);
        picture.setIntrinsicHeight(100);
        image.setImageDrawable(picture);
        image.measure(width, MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        assertEquals(301, image.getMeasuredWidth());
        // 200 x 100 is a ratio of 2, so width 301 gives 150.5; expecting 151 means the half rounds
        // up.
        assertEquals(151, image.getMeasuredHeight());
    }
}
