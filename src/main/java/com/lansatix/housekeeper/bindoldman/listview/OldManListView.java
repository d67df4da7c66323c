/*
 * Shows the user's bound old men as a recyclable list and lets each row be edited, deleted or made
 * the default. Rows are bound in getView and data comes from onRefresh. The delete and set-default
 * actions go through a BindPresenter, which reports back through the BindView callbacks here.
 * Those callbacks then put the list back into its refreshing state so it reflects the change.
 */
package com.lansatix.housekeeper.bindoldman.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixsaro.base.BaseListView;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.activity.BindOldManActivity;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.bindoldman.presenter.BindPresenter;
import com.lansatix.housekeeper.bindoldman.view.BindView;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;
import com.lansatix.housekeeper.utils.IntentUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OldManListView extends BaseListView<OldMan> implements BindView {


    /**
     * Created in the constructor with this view as its callback target, so presenter results come
     * back to bindOldDelete and bindOldDefaultSet below.
     */
    BindPresenter bindPresenter;

    public OldManListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindPresenter = new BindPresenter(this);
        // uiSearchView comes from BaseListView. It is hidden because this list has no search.
        uiSearchView.setVisibility(GONE);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        // Standard holder reuse: a new row is inflated once and its holder is stored as the tag,
        // and a recycled convertView gives back the holder it already carries.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.old_man_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OldMan item = getItem(position);
        viewHolder.name.setText(item.getName());
        // The ID number is passed through the str_conclude format resource instead of being shown
        // raw.
        viewHolder.idCardNo.setText(String.format(getResources().getString(R.string.str_conclude), item.getId_number()));
        viewHolder.phone.setText(item.getPhone());
        // getSelected() == 1 marks the default entry. It gets the checked image and a visible
        // defaultTag, and any other value gets the unchecked image with the tag gone.
        viewHolder.checkImg.setImageResource(item.getSelected() == 1 ? R.drawable.ic_addr_check : R.drawable.ic_addr_uncheck);
        viewHolder.defaultTag.setVisibility(item.getSelected() == 1 ? VISIBLE : GONE);
        // Province, city, district and detail address fill the four slots of str_addr_4 in that
        // order.
        viewHolder.detailAddr.setText(String.format(getResources().getString(R.string.str_addr_4), item.getProvince_name(), item.getCity_name(), item.getDistrict_name(), item.getDetail_address()));
        // Listeners are reassigned on every bind because rows are recycled. Otherwise a reused row
        // would act on the item it showed before. The clicked item goes to BindOldManActivity
        // under the key "bean".
        viewHolder.editLayout.setOnClickListener(v -> IntentUtils.intentClass(context, BindOldManActivity.class, "bean", item));
        // Deletion asks for confirmation first. Only the positive button calls the presenter, and
        // the negative button has no listener, so it just dismisses the dialog. The numeric id is
        // turned into a String with +"".
        viewHolder.deleteLayout.setOnClickListener(v -> showAlertDialog("提示","确认删除老人？","确定",v1 -> {
            bindPresenter.bindOldDelet(item.getId()+"");
        },"取消",null));
        viewHolder.defaultAddr.setOnClickListener(v -> bindPresenter.bindOldDefault(item.getId()+""));
        return convertView;
    }

    @Override
    public void onRefresh(boolean isRefresh, int pageNum) {
        // pageNum is not used. Each call fetches the whole list in one request.
        ApiManager.getInstance().oldmanList().enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                String responseStr = response.body().string();
                if (ApiManager.isSuccess(responseStr)){
                    // The list is replaced only on a refresh. A successful non-refresh call leaves
                    // dataList as it was.
                    if(isRefresh) {
                        dataList.clear();
                        dataList.addAll(ApiManager.getList(responseStr, OldMan.class, "data"));
                    }
                } else {
                    showMessage(ApiManager.getMsg(responseStr));
                }
                // The refresh indicator is stopped on success and on a server-reported failure,
                // and onFail below does the same for a transport failure.
                listView.setRefreshing(false);
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
                listView.setRefreshing(false);
            }
        });
    }

    /**
     * Holds the nine row widgets, which the ViewInjector fills by id.
     */
    static class ViewHolder{
        TextView name;
        TextView idCardNo;
        TextView detailAddr;
        TextView phone;
        ImageView checkImg;
        LinearLayout defaultAddr;
        LinearLayout editLayout;
        LinearLayout deleteLayout;
        FrameLayout defaultTag;
        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

    @Override
    public void bindOld(String message) {
        showMessage(message);
        // bindOld and bindOldEdit show the server's message, then put the list back into its
        // refreshing state.
        listView.setRefreshing(true);
    }

    @Override
    public void bindOldEdit(String message) {
        showMessage(message);
        listView.setRefreshing(true);
    }

    @Override
    public void bindOldDelete(String message) {
        // Shows a fixed success text and ignores the server's message.
        showMessage("删除成功");
        listView.setRefreshing(true);

    }

    @Override
    public void bindOldDefaultSet(String message) {
        // Setting the default shows no message and only returns the list to its refreshing state.
        listView.setRefreshing(true);
    }

    @Override
    public void errorMessage(String message) {

    }

    @Override
    public void getDetails(Object o) {

    }

}
