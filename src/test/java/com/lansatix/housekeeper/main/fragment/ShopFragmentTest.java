/*
 * Adds a ShopFragment to a bare FragmentActivity with commitNow, so that its view exists at once.
 * It then checks that the root view is a text view saying the shop is not open yet.
 */
package com.lansatix.housekeeper.main.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansatix.housekeeper.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShopFragmentTest extends AppTest {

    @Test
    public void saysTheShopIsNotOpenYet() {
        Fragment shop = new ShopFragment();
        start(FragmentActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        assertEquals("商城暂未开放，敬请期待", ((TextView) shop.getView()).getText().toString());
    }
}
