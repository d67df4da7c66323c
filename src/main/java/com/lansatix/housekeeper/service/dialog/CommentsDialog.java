/*
 * Bottom sheet for rating a service. Choosing a star mark reveals a flow layout filled with one of
 * three tag sets. On submit, the selected tags become a braced, comma-separated string handed to
 * the listener together with the mark. Both the displayed set and the set read back on submit are
 * picked from the mark, so the selected positions index into the array being shown.
 */
package com.lansatix.housekeeper.service.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.adapter.FlowAdapter;
import com.lansatix.housekeeper.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CommentsDialog extends Dialog {


    OnBottomDialogListener bottomDialogListener;
    TagFlowLayout flowlayout;

    StarBar starBar;

    private Context context;
    private View inflate;
    private FlowAdapter flowAdapter;
    /**
     * The tag sets by mark are array1 for 5, array2 for 4, and array3 for 3 or fewer. Positions
     * reported by the flow layout are indices into these arrays.
     */
    private String[] array1 = {"业务水平没的说", "服务态度很热情", "职业素养非常高", "做饭口味很合适"};
    private String[] array2 = {"做饭一般", "服务不细心", "生活习惯不匹配"};
    private String[] array3 = {"服务态度差", "抽烟或喝酒", "讨论家庭隐私", "不注意个人卫生"};

    public CommentsDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        inflate = LayoutInflater.from(context).inflate(R.layout.comments_item, null);
        setContentView(inflate);
        ButterKnife.inject(this);

        final Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }

        // A mark above 3 that equals neither 4 nor 5 matches no branch. The earlier adapter stays
        // in place, but the layout is still made visible.
        starBar.setOnStarChangeListener(mark -> {
            flowlayout.setVisibility(View.VISIBLE);
            if (mark == 5) {
                init(array1);
            } else if (mark == 4) {
                init(array2);
            } else if (mark <= 3) {
                init(array3);
            }
        });

    }


    private void init(String[] array) {

        List<String> strings = Arrays.asList(array);
        flowAdapter = new FlowAdapter(strings, context);
        flowlayout.setAdapter(flowAdapter);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submitComment:
                if (bottomDialogListener != null) {
                    // The mark is truncated to int here. Any value other than 5 or 4 reads its
                    // tags from array3, including 0 when no star is set.
                    int sum = (int) starBar.getStarMark();

                    // Example: with mark 5 and positions 0 and 2 selected, the loop builds
                    // "X","Y", where X and Y are array1[0] and array1[2], in the set's iteration
                    // order. The trailing comma is then cut and braces are added, giving
                    // {"X","Y"}.
                    Set<Integer> selectedList = flowlayout.getSelectedList();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (sum == 5) {
                        for (Integer integer : selectedList) {
                            stringBuilder.append("\"" + array1[integer] + "\"");
                            stringBuilder.append(",");
                        }
                    } else if (sum == 4) {
                        for (Integer integer : selectedList) {
                            stringBuilder.append("\"" + array2[integer] + "\"");
                            stringBuilder.append(",");
                        }
                    } else {
                        for (Integer integer : selectedList) {
                            stringBuilder.append("\"" + array3[integer] + "\"");
                            stringBuilder.append(",");
                        }
                    }

                    // An empty builder means no tag was selected, so the user gets a short toast
                    // and the dialog stays open.
                    if (stringBuilder.toString().equals("")) {
                        Toast.makeText(context, "请选择评价标签", Toast.LENGTH_SHORT).show();
                    } else {
                        // Dropping the last character removes the comma that follows every entry.
                        // This branch always has at least one entry, so there is always a comma to
                        // remove.
                        String sb = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                        sb = "{" + sb + "}";
                        bottomDialogListener.confirmDialog(String.valueOf(sum), sb);
                        dismiss();
                    }


                }
                break;
        }
    }

    public interface OnBottomDialogListener {
        void confirmDialog(String degree, String contents);
    }

    public void setBottomDialogListener(OnBottomDialogListener bottomDialogListener) {
        this.bottomDialogListener = bottomDialogListener;
    }

}
