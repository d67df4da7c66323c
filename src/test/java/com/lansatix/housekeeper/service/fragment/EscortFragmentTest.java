/*
 * Adds EscortFragment to a bare FragmentActivity and expects its whole view to be one TextView
 * carrying the not-yet-open notice.
 */
package com.lansatix.housekeeper.service.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansatix.housekeeper.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EscortFragmentTest extends AppTest {

    @Test
    public void saysTheServiceIsNotOpenYet() {
        Fragment escort = new EscortFragment();
        // commitNow attaches the fragment at once, so getView() is already set when the next line
        // casts it.
        start(FragmentActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, escort).commitNow();
        assertEquals("陪诊服务暂未开放，敬请期待", ((TextView) escort.getView()).getText().toString());
    }
}
