/*
 * Robolectric test of BaseGridView paging, search and failed refresh against StubBackend. Host
 * points a Grid at the paged goods list with two rows a page, Grid turns each response into titles
 * and shows each as a text cell, and the test waits for the cells to change.
 */
package com.ixsaro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jereibaselibrary.netowrk.HttpUtils;
import com.jereibaselibrary.tools.JRDataResult;
import com.lansatix.housekeeper.AppTest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;

public class BaseGridViewTest extends AppTest {

    /** A caller of the grid: the care services from the backend's paged list, two a page. */
    public static class Host extends Activity {
        Grid grid;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            grid = new Grid(this);
            grid.setUrl("server/goods/page");
            grid.putParam("category_id", StubBackend.CARE);
            grid.putParam("limit", 2);
            setContentView(grid);
        }
    }

    static class Grid extends BaseGridView<String> {
        Grid(Context context) {
            super(context, null);
        }

        @Override
        protected JRDataResult responseHanle(JRDataResult result, HttpUtils httpUtils) {
            List<String> titles = new ArrayList<>();
            try {
                // Keeps only data.list[].title; a response without that shape throws, failing the
                // test instead of showing nothing.
                JSONArray list = new JSONObject((String) result.getResultData()).getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    titles.add(list.getJSONObject(i).getString("title"));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            result.setResultData(titles);
            return result;
        }

        @Override
        protected View getView(int position, View view, ViewGroup parent) {
            // Builds a new cell on each call; the view argument is not reused.
            TextView cell = new TextView(getContext());
            cell.setText(getItem(position));
            return cell;
        }
    }

    @Test
    public void loadsPageAfterPageThenSearchesAndKeepsRowsOnFailure() {
        Grid grid = start(Host.class).grid;
        GridView cells = grid.listView.getListView();
        // Three titles with a limit of two show that a second page was appended to the first.
        waitFor(() -> cells(cells).equals(Arrays.asList("医院陪护", "居家照护", "失能介护")));

        // After a refresh with this text, the grid holds only the one matching title.
        grid.uiSearchView.editText.setText("照护");
        grid.setRefreshing(true);
        waitFor(() -> cells(cells).equals(Arrays.asList("居家照护")));

        grid.setUrl("server/goods/none");
        grid.setRefreshing(true);
        View header = grid.listView.getChildAt(0);
        // Waits for the list's first child to fold to height 0, taken as the end of the failed
        // refresh; the earlier rows must stay.
        waitFor(() -> header.getLayoutParams().height == 0);
        assertEquals(Arrays.asList("居家照护"), cells(cells));
    }

    private static List<String> cells(GridView grid) {
        List<String> texts = new ArrayList<>();
        // Reads only the grid's child views, so it sees the cells currently laid out, not the
        // adapter's full data.
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
