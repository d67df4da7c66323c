/*
 * Shows one row per specification, each a title above a horizontally scrolling group of
 * single-choice buttons, and reports the whole set of choices whenever the user changes any row.
 * The constructor seeds a shared array with each specification's first value. Binding rebuilds a
 * row's buttons from that array. The change listener writes the chosen value back into the array
 * by adapter position and hands a copy to the registered SKUInterface.
 */
package com.lansatix.housekeeper.utils.skus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jereibaselibrary.tools.JRDensityUtil;

import java.util.List;

/**
 * 商品规格列表：每个规格一行，标题加一组单选值，默认选第一个值
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.ViewHolder> {

    private Context context;
    private List<AttributesBean> attrList;
    /**
     * Holds one chosen value per specification, indexed like attrList; it lives outside the
     * recycled rows, so a selection survives scrolling.
     */
    private String[] selected;
    private SKUInterface skuInterface;

    public GoodsAttrsAdapter(Context context, List<AttributesBean> attrList) {
        this.context = context;
        this.attrList = attrList;
        // Every specification needs at least one value, because get(0) on an empty list throws
        // here and the adapter cannot be built.
        selected = new String[attrList.size()];
        for (int i = 0; i < attrList.size(); i++) {
            selected[i] = attrList.get(i).getValue().get(0);
        }
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, with the vertical padding set to half the side padding.
        int padding = JRDensityUtil.dip2px(context, 10);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(14);
        layout.addView(title);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        scrollView.addView(group);
        layout.addView(scrollView);
        return new ViewHolder(layout, title, group);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttributesBean bean = attrList.get(position);
        holder.title.setText(bean.getName());
        RadioGroup group = holder.group;
        // The listener is detached before the rebuild so that removing the old buttons and
        // checking the stored value do not fire a selection callback during binding.
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        group.clearCheck();
        for (String value : bean.getValue()) {
            RadioButton button = new RadioButton(context);
            // RadioGroup tracks the checked button by id, so each new button needs a unique id for
            // check() and for the listener's findViewById to work.
            button.setId(View.generateViewId());
            button.setText(value);
            button.setTextSize(13);
            button.setTag(value);
            group.addView(button);
            // Only the button whose text equals the stored value is checked; if none matches, the
            // row shows no selection.
            if (value.equals(selected[position])) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            View checked = radioGroup.findViewById(checkedId);
            // Reads the live position rather than the bound one, because rows can move after
            // binding; NO_POSITION means the row is leaving and the change is ignored.
            int index = holder.getAdapterPosition();
            if (checked == null || index == RecyclerView.NO_POSITION) {
                return;
            }
            selected[index] = (String) checked.getTag();
            // A copy is passed so the receiver cannot alter this array; setSKUInterface must be
            // called before any selection changes, because the listener calls it without a null
            // check.
            skuInterface.selectedAttribute(selected.clone());
        });
    }

    @Override
    public int getItemCount() {
        return attrList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RadioGroup group;

        ViewHolder(View itemView, TextView title, RadioGroup group) {
            super(itemView);
            this.title = title;
            this.group = group;
        }
    }
}
