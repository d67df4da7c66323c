/*
 * A FrameLayout holding a search box above a refreshable list with no paging. It also has helpers
 * for an alert dialog, a progress dialog and a toast. As in BaseGridView, the adapter reads
 * dataList on each call and takes row views from the subclass. Here onRefresh sends no request, so
 * rows arrive through setDatas or a subclass override. setToastMessage and showMessage close any
 * open progress dialog when they show text.
 */
package com.ixsaro.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.MyProgressDialog;
import com.melrevan.widget.NoPageRefreshListView;
import com.melrevan.widget.UISearchView;
import com.sh.zsh.ixsaro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class NoPageBaseListView<T>  extends FrameLayout implements NoPageRefreshListView.RefreshListViewListener
{

    public String url;
    public UISearchView uiSearchView;
    public NoPageRefreshListView listView;
    public HashMap<String, Object> paramMap = new HashMap<>();
    public List<T> dataList = new ArrayList();

    /**
     * Adapter bound to the list; rereads dataList each time, so setDatas takes effect after
     * notifyDataSetChanged.
     */
    BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All rows share id 0; use position in click callbacks.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return NoPageBaseListView.this.getView(position,view,parent);
        }
    };
    public Context context;


    /**
     * Layout is inflated here, so uiSearchView and listView exist right after construction.
     */
    public NoPageBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.comm_list_view_nopage,this);
        uiSearchView = findViewById(R.id.search);
        listView = findViewById(R.id.listview);
        listView.setAdapter(baseAdapter);
        // Routes the list's refresh and item callbacks to this view.
        listView.setRefreshListViewListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){

        listView.getListView().setOnItemClickListener(itemClickListener);
    }
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener longClickListener){

        listView.getListView().setOnItemLongClickListener(longClickListener);
    }


    public T getItem(int posi){

        return dataList.get(posi);
    }
    public List<T> getDatas(){
        return  dataList;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it.
     */
    public void setDatas(List<T> list){
        this.dataList = list;
        baseAdapter.notifyDataSetChanged();
    }


    public void putParam(String key,Object value){
        paramMap.put(key,value);
    }

    public void setUrl(String url) {
        this.url = url;
    }





    @Override
    public void onRefresh(final boolean isRefresh, int page) {
    }

    protected abstract View getView(int position, View view, ViewGroup parent);


    public void setRefreshing(boolean isRefresh){

        listView.setRefreshing(isRefresh);
    }
    /**
     * Builds and shows the dialog in one chain; each listener runs when its button is tapped.
     */
    public void showAlertDialog(String title, String msg, String posText, View.OnClickListener posListener, String negText, View.OnClickListener negListener){
        new IOSAlertDialog(getContext())
                .builder().setTitle(title).setMsg(msg)
                .setPositiveButton(posText, posListener)
                .setNegativeButton(negText, negListener).show();
    }

    public void showProgress(String msg){
        showProgressDialog(msg);
    }
    public void closeProgress(){
        closeProgressDialog();
    }

    /**
     * Closes the progress dialog first, so it closes even when msg is empty and no toast appears.
     */
    public void showMessage(String msg){
        closeProgressDialog();
        setToastMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * One toast shared by every instance of this class.
     */
    private static Toast toast ;
    public void setToastMessage(String message, int length) {
        // A null or empty message shows nothing and leaves any progress dialog open.
        if (!TextUtils.isEmpty(message)) {
            if(toast == null){
                // Made once from the application context. Later calls reuse it with setText, so
                // length only counts on the first call; a second message replaces the text instead
                // of queuing a new toast.
                toast =Toast.makeText(getContext().getApplicationContext(), message, length);
            }else{
                toast.setText(message);
            }
            toast.show();
            closeProgressDialog();
        }
    }

    public void showProgressDialog(String msg) {
        // Defaults to a cancelable dialog.
        showProgressDialog(msg, true);
    }

    public void showProgressDialog(String msg, boolean cancel) {
        // An empty message falls back to the func_load_ing string resource.
        if (TextUtils.isEmpty(msg))
            msg = getContext().getString(R.string.func_load_ing);
        MyProgressDialog.show(getContext(), msg, cancel);
    }
    public void closeProgressDialog() {
        MyProgressDialog.dismiss();
    }


}
