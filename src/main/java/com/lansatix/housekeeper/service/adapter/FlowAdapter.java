/*
 * Turns a list of tag strings into views for a TagFlowLayout and restyles a tag when it is
 * selected or deselected. getView inflates flow_tag_item and fills its tagText; onSelected and
 * unSelected swap the text colour and background shape.
 */
package com.lansatix.housekeeper.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lansatix.housekeeper.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowAdapter extends TagAdapter<String> {

    private Context context;

    public FlowAdapter(List<String> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Because no parent is passed, the layout params of the item's root are not resolved
        // against the flow layout.
        View view = LayoutInflater.from(context).inflate(R.layout.flow_tag_item, null);
        TextView tagText = view.findViewById(R.id.tagText);
        tagText.setText(s);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // The view handed in is cast straight to TextView, so it must be one or this throws
        // ClassCastException.
        TextView tagText = (TextView) view;
        tagText.setTextColor(context.getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.comment_select_shape);
    }

    @Override
    public void unSelected(int position, View view) {
        TextView tagText = (TextView) view;
        tagText.setTextColor(context.getResources().getColor(R.color.home_navig_txt_unselect_color));
        view.setBackgroundResource(R.drawable.comment_unselect_shape);
    }

}
