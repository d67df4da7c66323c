/*
 * Checks the home tab of the main screen. The banner pager must hold three pages with a loaded
 * image. Four shortcuts only toast that they are not open. The two service shortcuts open
 * ServiceDetailActivity with tags 0 and 1. The second test rebuilds the activity through its
 * controller and checks that the new banner holds only its own pages.
 */
package com.lansatix.housekeeper.main.fragment;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.main.activity.MainActivity;
import com.lansatix.housekeeper.service.activity.ServiceDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MainHomeFragmentTest extends AppTest {

    @Test
    public void showsTheBannerAndOpensTheShortcuts() {
        member(newPhone(), "secret1");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.banner) != null);
        ViewPager banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getAdapter().getCount());
        waitFor(() -> banner.getChildCount() > 0);
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());

        for (int id : new int[]{R.id.msgLayout, R.id.searchLayout, R.id.scanLayout, R.id.vipConveneLayout}) {
            // Clearing Robolectric's toast record ties the checked toast to this click alone.
            ShadowToast.reset();
            click(main, id);
            assertEquals("暂未开放，敬请期待", toast());
        }
        click(main, R.id.framLayout);
        assertEquals("0", opened(main, ServiceDetailActivity.class).getStringExtra("tag"));
        click(main, R.id.img2);
        assertEquals("1", opened(main, ServiceDetailActivity.class).getStringExtra("tag"));
    }

    @Test
    public void theBannerKeepsItsOwnPagesWhenTheScreenIsRebuilt() {
        member(newPhone(), "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ((ViewPager) main.get().findViewById(R.id.banner)).getChildCount() > 0);
        main.recreate();
        // The always-true wait lets the rebuilt screen's pending work run before the child count
        // is read.
        waitFor(() -> true);
        // the first page and its neighbour, and no page of the banner before the rebuild
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.banner)).getChildCount());
    }
}
