/*
 * Checks the slide animations JRViewUtils.viewMoveVisible gives a plain View: visibility after
 * each call, the duration, and start and end offsets read from the animation's matrix.
 */
package com.melrevan.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lansatix.housekeeper.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class JRViewUtilsTest extends AppTest {

    @Test
    public void slidesViewsInAndOut() {
        View view = new View(start(Activity.class));
        JRViewUtils.viewMoveVisible(view, false, false, 300, 1f);
        assertEquals(View.GONE, view.getVisibility());
        Animation down = view.getAnimation();
        assertEquals(300, down.getDuration());
        assertArrayEquals(new float[]{0, 0, 0, 50}, moves(down), 0.01f);
        JRViewUtils.viewMoveVisible(view, false, true, 300, 1f);
        // Hiding a view that is already hidden is expected to leave the earlier animation in
        // place.
        assertSame(down, view.getAnimation());

        JRViewUtils.viewMoveVisible(view, true, true, 300, 1f);
        assertEquals(View.VISIBLE, view.getVisibility());
        // With the third argument true the view slides sideways, x 100 to 0 coming in and 0 to 100
        // going out; with it false it moved down by the height, y 0 to 50.
        assertArrayEquals(new float[]{100, 0, 0, 0}, moves(view.getAnimation()), 0.01f);
        JRViewUtils.viewMoveVisible(view, false, true, 300, 1f);
        assertArrayEquals(new float[]{0, 0, 100, 0}, moves(view.getAnimation()), 0.01f);
    }

    /** Where a 100 x 50 view starts and ends (x, y, x, y). */
    private static float[] moves(Animation animation) {
        // Sizes view and parent as 100 x 50 so relative offsets become pixels; the first
        // getTransformation fixes the start time at 0, so the second, at the duration, gives the
        // end position.
        animation.initialize(100, 50, 100, 50);
        Transformation t = new Transformation();
        float[] m = new float[9];
        animation.getTransformation(0, t);
        t.getMatrix().getValues(m);
        float x = m[Matrix.MTRANS_X], y = m[Matrix.MTRANS_Y];
        animation.getTransformation(animation.getDuration(), t);
        t.getMatrix().getValues(m);
        return new float[]{x, y, m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
    }
}
