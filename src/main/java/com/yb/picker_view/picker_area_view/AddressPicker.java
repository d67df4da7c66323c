/*
 * Loads province, city and district rows from the asset province.json on a background thread and
 * groups them into three nested lists. It then shows a MyOptionsPickerView from the Handler, which
 * runs on the thread that created this object. Callers construct it, optionally call setOptionNum
 * and setOnOptionsSelectListener, then call init. init shows a progress dialog; success dismisses
 * it and opens the picker, and failure dismisses it and shows a toast. A confirmed selection turns
 * the three wheel indices back into beans and forwards them to the listener.
 */
package com.yb.picker_view.picker_area_view;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jereibaselibrary.tools.JSONUtil;
import com.melrevan.widget.MyProgressDialog;
import com.yb.picker_view.picker_area_view.view.MyOptionsPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器
 */
public class AddressPicker {

    /**
     * Read when the picker is built after loading, so set it before the load finishes. 1 shows
     * provinces only, 2 shows provinces and cities, and any other value shows all three levels.
     */
    private int num = 3;//需要选择1个、2个、3个 地址


    @SuppressWarnings({"FieldCanBeLocal", "unchecked"})
    MyOptionsPickerView myOptionsPickerView;
    OnOptionsSelectListener onOptionsSelectListener;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * These lists run in parallel. options2Items.get(i) holds the cities of options1Items.get(i),
     * and options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<ProvinceBean>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<ProvinceBean>>> options3Items = new ArrayList<>();

    /**
     * Flat lists filled during parsing, then scanned to build the nested lists.
     */
    ArrayList<ProvinceBean> cityData= new ArrayList<ProvinceBean>();
    ArrayList<ProvinceBean> districtData=new ArrayList<ProvinceBean>();


    Context context;
    public AddressPicker(Context context) {
        this.context = context;
    }
    public void init(){
        MyProgressDialog.show(context,"数据加载中...", false);
        // Parsing runs off the calling thread; results come back through mHandler messages.
        newThreadToInitSSQ();
    }


    private void newThreadToInitSSQ() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped. On IOException the error is
     * printed and whatever was read is returned, possibly empty, which leads to the load-failed
     * path.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Any exception during parsing is printed and yields an empty list rather than propagating.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//JSONUtil 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {

            JSONUtil jsonUtil = new JSONUtil(result);
            List<ProvinceBean> detailData = jsonUtil.getList(ProvinceBean.class,"RECORDS",CityBean.class, DistrictBean.class);

            if (detailData != null && detailData.size() > 0) {
                for (int k = 0; k < detailData.size(); k++) {
                    detail.add(detailData.get(k));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = getJson(context, "province.json");//获取assets目录下的json文件数据
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//转成实体

        // No rows means nothing to show: report failure and leave the lists untouched.
        if (jsonBean.size() == 0) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            return;
        }


        // Cleared so that a repeated load rebuilds the lists instead of appending duplicates.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        cityData.clear();
        districtData.clear();
        // A row goes into each flat list whose name field is non-empty, so one row can land in
        // more than one list.
        for (int i = 0; i < jsonBean.size(); i++) {//按省、市、区分类
            ProvinceBean bean= jsonBean.get(i);

            if(bean.getProvince()!=null&&!bean.getProvince().equals("")){
                options1Items.add(bean);
            }
            if(bean.getCity()!=null&&!bean.getCity().equals("")){
                cityData.add(bean);
            }
            if(bean.getDistrict()!=null&&!bean.getDistrict().equals("")){
                districtData.add(bean);
            }

        }

        /**
         * 添加城市数据(二级数据)
         */
        ArrayList<ProvinceBean> cityList;//该省的城市列表（第二级）



        ArrayList<ArrayList<ProvinceBean>> districtList;//该省的所有地区列表（第三极）

        // 选项2的数据
        for (int i = 0; i < options1Items.size(); i++) {
            // 遍历该省份的所有城市
            Long provinceId=options1Items.get(i).getId();
            cityList = new ArrayList<>();
            for (int j = 0; j < cityData.size(); j++) {
                ProvinceBean city=cityData.get(j);

                // Ids are compared as primitive long values, because == on two Long objects
                // compares references. A null id here throws NullPointerException on unboxing.
                if(provinceId.longValue()==city.getProvince_id().longValue()){
                    cityList.add(city);
                }
            }

            districtList= new ArrayList<>();
            for(int k=0;k<cityList.size();k++){
                ProvinceBean city=cityList.get(k);
                ArrayList<ProvinceBean> districtslist= new ArrayList<>();
                for(int l=0;l<districtData.size();l++){
                    ProvinceBean district=districtData.get(l);
                    if(city.getId().longValue()==district.getCity_id().longValue()){
                        districtslist.add(district);
                    }
                }
                // Placeholder entry with empty names so every city column has at least one item.
                // Index 0 then always resolves in the selection lookup.
                if (districtslist.size()==0){
                    districtslist.add(new ProvinceBean("",""));
                }
                districtList.add(districtslist);
            }

            // Added only after districtList has been built from the real cities. A province with
            // no cities therefore reaches this point with an empty districtList, and the check
            // below gives it one matching placeholder district list.
            if (cityList.size()==0){
                cityList.add(new ProvinceBean("",""));
            }
            options2Items.add(cityList);

            if(districtList.size()==0){
                ArrayList<ProvinceBean> empty= new ArrayList<>();
                empty.add(new ProvinceBean("",""));
                districtList.add(empty);
            }
            options3Items.add(districtList);
        }
        // Sent only after every nested list is complete, so the handler never sees partial data.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * myOptionsPickerView is assigned only in ShowPickerView. Before a successful load, this call
     * and dismiss throw NullPointerException.
     */
    public boolean isShowing(){
        return myOptionsPickerView.isShowing();
    }
    public void setOptionNum(int i) {
        num = i;
    }
    public void dismiss(){
        myOptionsPickerView.dismiss();
    }

    /**
     * Created at construction with no explicit Looper, so it binds to the constructing thread's
     * Looper. Construct AddressPicker on a thread that has one, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    break;

                case MSG_LOAD_SUCCESS:
                    MyProgressDialog.dismiss();
                    ShowPickerView();
                    break;

                case MSG_LOAD_FAILED:
                    MyProgressDialog.dismiss();
                    Toast.makeText(context,"数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * All three levels are looked up regardless of num. The placeholders guarantee that index 0
     * exists at every level.
     */
    MyOptionsPickerView.OnOptionsSelectListener listener = new MyOptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1Index, int option2Index, int option3Index) {
            //返回的分别是三个级别的选中位置
            ProvinceBean province = options1Items.get(option1Index);
            ProvinceBean city = options2Items.get(option1Index).get(option2Index);
            ProvinceBean district = options3Items.get(option1Index).get(option2Index).get(option3Index);



            if (onOptionsSelectListener != null) {
                onOptionsSelectListener.onOptionsSelect(province, city, district);
            }
        }
    };


    private void ShowPickerView() {// 弹出地址选择器
        // A new picker is created on every successful load, replacing any earlier one.
        myOptionsPickerView = new MyOptionsPickerView<ProvinceBean>(context);



        switch(num){
            case 1://只选择省
                myOptionsPickerView.setPicker(options1Items);//一级选择器
                break;
            case 2://选择省市
                myOptionsPickerView.setPicker(options1Items, options2Items, true);
                break;
            case 3://选择省市区
                myOptionsPickerView.setPicker(options1Items, options2Items, options3Items, true);
                break;
            default://选择省市区
                myOptionsPickerView.setPicker(options1Items, options2Items, options3Items, true);
                break;
        }

        myOptionsPickerView.setTitle("城市选择");
        myOptionsPickerView.setCyclic(false, false, false);

        myOptionsPickerView.setOnoptionsSelectListener(listener);
        myOptionsPickerView.show();

    }

    /**
     * Scans options3Items in order for the first entry whose city name equals the literal,
     * recording its province, city and district indices. Each break leaves one loop level, and the
     * findCity checks propagate the exit outward. If nothing matches, all three indices are reset
     * to 0, which overrides the positions left by the scan. The number of indices passed to
     * setSelectOptions follows num, the same way ShowPickerView chooses the levels.
     */
    private void initDefaltOption(MyOptionsPickerView myOptionsPickerView){


            int provincePosition=0;
            int cityPosition=0;
            int districtPosition=0;

            Boolean findCity= false;


            for(int a=0;a<options3Items.size();a++){
                ArrayList<ArrayList<ProvinceBean>> city=options3Items.get(a);
                for(int b=0;b<city.size();b++){
                    ArrayList<ProvinceBean> district=city.get(b);
                    for(int c=0;c<district.size();c++){
                        if("烟台市".equals(district.get(c).getCity())){
                            findCity= true;
                            provincePosition=a;
                            cityPosition=b;
                            districtPosition=c;
                        }
                        if(findCity){
                            break;
                        }
                        districtPosition=c;
                    }
                    if(findCity){
                        break;
                    }
                    cityPosition=b;
                }

                if(findCity){
                    break;
                }
                provincePosition=a;

            }

            if(!findCity){
                provincePosition= 0;
                cityPosition=0;
                districtPosition=0;
            }


        switch(num){
            case 1://只选择省
                myOptionsPickerView.setSelectOptions(provincePosition);//一级选择器
                break;
            case 2://选择省市
                myOptionsPickerView.setSelectOptions(provincePosition,cityPosition);
                break;
            case 3://选择省市区
                myOptionsPickerView.setSelectOptions(provincePosition,cityPosition,districtPosition);
                break;
            default://选择省市区
                myOptionsPickerView.setSelectOptions(provincePosition,cityPosition,districtPosition);
                break;
        }



    }

    /**
     * Null is allowed; a selection is then ignored, because the internal listener checks for null
     * before forwarding.
     */
    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(ProvinceBean province, ProvinceBean city, ProvinceBean area);
    }


}
