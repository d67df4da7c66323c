/*
 * A FrameLayout that shows a search box above a refreshable grid and fills the grid from a paged
 * HTTP request. The grid widget calls onRefresh with a page number. That builds a task carrying
 * the page, the current search text and every entry of paramMap, and passes the raw response
 * through the subclass hook responseHanle. It then appends the parsed items to dataList, or
 * replaces them when isRefresh is set. The adapter reads dataList on each call and asks the
 * subclass for each row view. A url must be set first, or onRefresh sends nothing.
 */
package com.ixsaro.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.jereibaselibrary.netowrk.HttpAsynTask;
import com.jereibaselibrary.netowrk.HttpUtils;
import com.jereibaselibrary.netowrk.listen.HandleResponse;
import com.jereibaselibrary.netowrk.listen.RequestCall;
import com.jereibaselibrary.tools.JRDataResult;
import com.melrevan.widget.RefreshGrid2View;
import com.melrevan.widget.UISearchView;
import com.sh.zsh.ixsaro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseGridView<T>  extends FrameLayout implements RefreshGrid2View.RefreshListViewListener
{

    /**
     * Target of every request; null or empty makes onRefresh return without loading.
     */
    public String url;
    public UISearchView uiSearchView;
    public RefreshGrid2View listView;
    /**
     * Extra request parameters, kept across loads and added after page and keyWord on every
     * request.
     */
    public HashMap<String, Object> paramMap = new HashMap<>();
    public List<T> dataList = new ArrayList();

    /**
     * Reads the dataList field on each call, so a list swapped in by setDatas is picked up after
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
            // Every row reports id 0, so click callbacks should rely on position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return BaseGridView.this.getView(position,view,parent);
        }
    };
    public Context context;


    /**
     * Inflates at once, so uiSearchView and listView are non-null as soon as construction ends.
     */
    public BaseGridView(Context context,AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.comm_grid_view,this);
        uiSearchView = findViewById(R.id.search);
        listView = findViewById(R.id.listview);
        listView.setAdapter(baseAdapter);
        // Registers this view so the grid's refresh and item callbacks reach the methods below.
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

    public List<T> getDatas(){
        return  dataList;
    }


    public T getItem(int posi){

        return dataList.get(posi);
    }

    /**
     * Stores the caller's list itself, so later loads append into that same list.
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
        if(url == null || url.equals("")){
            return;
        }
        HttpAsynTask task = new HttpAsynTask(url);
        task.putParam("page",page);
        // The search text is read when the request is built, so typing changes only the next load.
        task.putParam("keyWord",uiSearchView.getContent());
        for(String key : paramMap.keySet()){
            Object value = paramMap.get(key);
            task.putParam(key,value);
        }
        task.setHttpRequestCall(new RequestCall<List<T>>() {
            @Override
            public void success(List<T> sucData) {
                if(isRefresh )
                    dataList.clear();
                dataList.addAll(sucData);
                listView.setRefreshing(false);
            }

            @Override
            public void failed(String errorInfo, int errorCode) {
                // On failure the rows stay as they were and only the refresh indicator stops.
                listView.setRefreshing(false);

            }
        });

        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult jrDataResult, HttpUtils httpUtils) {

                // Runs the subclass hook on the raw result before it is turned into the list given
                // to success.
                return responseHanle(jrDataResult,httpUtils);
            }
        });

        task.execute();
    }
    /**
     * Subclasses receive each raw response and return the result that goes on to the request
     * callbacks.
     */
    protected abstract JRDataResult responseHanle(JRDataResult jrDataResult, HttpUtils httpUtils);

    /**
     * Builds the view for one row; view may be a recycled row to reuse.
     */
    protected abstract View getView(int position, View view, ViewGroup parent);


    public void setRefreshing(boolean isRefresh){

        listView.setRefreshing(isRefresh);
    }

}
