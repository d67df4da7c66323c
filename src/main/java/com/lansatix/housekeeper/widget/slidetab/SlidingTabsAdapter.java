/*
 * Builds the view for each tab of a sliding tab bar. It inflates either a default layout or a
 * layout id the caller supplies, and labels the view with the upper-cased title at that position
 * after duplicate titles are dropped. The first constructor takes the application context from
 * JrApp; the second takes a given context and keeps the default layout.
 */
package com.lansatix.housekeeper.widget.slidetab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jereibaselibrary.application.JrApp;
import com.lansatix.housekeeper.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Description :导航栏适配器
 */

public class SlidingTabsAdapter implements TabAdapter
{
    private Context context;

    /**
     * -1 means no custom layout, so getView inflates R.layout.base_tabs; only the first
     * constructor changes it.
     */
    private int layoutStyle = -1;

    private String[] mTitles;


    public SlidingTabsAdapter(int layoutStyle, String[] titles)
    {
        this.layoutStyle = layoutStyle;
        mTitles = titles;
        this.context = JrApp.getContext();
    }

    public SlidingTabsAdapter(String[] titles, Context context)
    {

        this.mTitles = titles;
        this.context = context;
    }

    @Override
    public View getView(int position)
    {
        TextView tv;
        if (layoutStyle == -1)
        {
            // Inflated with no parent, so the layout's root must be a TextView or the cast fails.
            tv = (TextView) LayoutInflater.from(context).inflate(R.layout.base_tabs, null);
        } else
        {
            tv = (TextView) LayoutInflater.from(context).inflate(layoutStyle, null);
        }

        // Keeps only first occurrences, in their original order: {"A","B","A"} gives the set
        // {A,B}. The loop copies A and removes it, then copies B, then skips the second A because
        // remove returns false, giving {"A","B"}.
        Set<String> set = new HashSet<>(Arrays.asList(mTitles));//去除重复的元素
        String[] titles = new String[set.size()];
        for (int i = 0, j = 0; i < mTitles.length; i++)
        {
            if (set.remove(mTitles[i]))
            {
                titles[j] = mTitles[i];
                j++;
            }
        }

            // A position past the deduplicated count keeps the layout's own text.
            if (position < titles.length)
            {
                tv.setText(titles[position].toUpperCase());
            }


        return tv;
    }
}
