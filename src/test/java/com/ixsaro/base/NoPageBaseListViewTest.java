/*
 * Drives a small list screen built on NoPageBaseListView<String> through searching, tapping a row,
 * the progress dialog, clearing the search and replacing the data. Host wires the search box's
 * submit and empty-content listeners to setRefreshing(true), and the test expects each such
 * refresh to reach Names.onRefresh. onRefresh filters three fixed names by the search text, counts
 * its calls in refreshes and ends the refresh itself. Between actions the test steps the main
 * looper with AppTest.waitFor, because rows exist only once the list has laid them out.
 */
package com.ixsaro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lansatix.housekeeper.AppTest;
import com.melrevan.widget.MyProgressDialog;
import com.sh.zsh.ixsaro.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NoPageBaseListViewTest extends AppTest {

    /** A caller of the list: names filtered by the search box; a tapped row is announced. */
    public static class Host extends Activity {
        /**
         * Kept on the activity so the test can reach the list through host.names.
         */
        Names names;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            names = new Names(this);
            // The test dispatches Enter on the search box and expects exactly one extra onRefresh
            // from this path.
            names.uiSearchView.setSearchViewListener(text -> names.setRefreshing(true));
            // Clearing the box through the delete button comes through here, and the refresh
            // brings all three rows back.
            names.uiSearchView.setEmptyContentListener(() -> names.setRefreshing(true));
            // The test checks that a tap leaves the tapped name as the latest toast and the
            // progress dialog closed.
            names.setOnItemClickListener((parent, view, position, id) -> names.showMessage(names.getItem(position)));
            setContentView(names);
        }
    }

    static class Names extends NoPageBaseListView<String> {
        /**
         * Number of onRefresh calls, compared before and after Enter to prove a search triggers
         * one refresh.
         */
        int refreshes;

        Names(Context context) {
            super(context, null);
        }

        @Override
        public void onRefresh(boolean isRefresh, int page) {
            refreshes++;
            // Clearing first makes each refresh replace the rows; without it a search for "王"
            // would keep the three old rows and append the match.
            dataList.clear();
            for (String name : new String[]{"李护工", "王护工", "赵护工"}) {
                // An empty search text is contained in every name, so an empty box yields all
                // three rows, while "王" leaves only 王护工.
                if (name.contains(uiSearchView.getContent())) {
                    dataList.add(name);
                }
            }
            // No network call is made, so the refresh started by setRefreshing(true) is ended
            // here, inside onRefresh itself.
            setRefreshing(false);
        }

        @Override
        protected View getView(int position, View view, ViewGroup parent) {
            // A fresh TextView is built for every row and the recycled view is ignored; rows()
            // casts each child to TextView, so rows must stay TextViews.
            TextView row = new TextView(getContext());
            row.setText(getItem(position));
            return row;
        }
    }

    @Test
    public void searchesOpensARowClosingTheProgressClearsAndTakesNewData() {
        Host host = start(Host.class);
        Names names = host.names;
        ListView list = names.listView.getListView();
        // The first load: waits until all three names are laid out.
        waitFor(() -> rows(list).size() == 3);
        View delete = host.findViewById(R.id.search_delete);
        // The delete button stays hidden while the search box is empty.
        assertEquals(View.GONE, delete.getVisibility());

        type(host, R.id.inputSearch, "王");
        assertEquals(View.VISIBLE, delete.getVisibility());
        int before = names.refreshes;
        View input = host.findViewById(R.id.inputSearch);
        // Both the down and the up event are sent, as a real key press would send them.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> rows(list).equals(Arrays.asList("王护工")));
        assertEquals(before + 1, names.refreshes);
        // An empty tip is passed, and the next assertion expects the dialog to show "加载中…"
        // instead.
        names.showProgress("");
        assertTrue(MyProgressDialog.dialog.isShowing());
        assertEquals("加载中…", text(MyProgressDialog.dialog.getWindow().getDecorView(), R.id.tipTextView));
        // Taps the only row (position 0, id 0) while the progress dialog is still showing.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(MyProgressDialog.dialog.isShowing());
        assertEquals("王护工", toast());

        click(host, R.id.search_delete);
        assertEquals("", text(host, R.id.inputSearch));
        waitFor(() -> rows(list).size() == 3);

        // Arrays.asList alone returns a fixed-size list; the ArrayList copy handed to setDatas can
        // grow and shrink.
        names.setDatas(new ArrayList<>(Arrays.asList("钱护工")));
        waitFor(() -> rows(list).equals(Arrays.asList("钱护工")));
    }

    /**
     * Reads the laid-out children rather than the adapter, so it reports only what the list
     * actually shows.
     */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
