/*
 * Shows one service's detail page: type tabs, a banner, long detail images, a price with attribute
 * pickers, and call and appointment buttons. onCreate picks the data source from the tag extra.
 * getTabList or getPatrol then fills the tabs and requests the first product's detail, and each
 * tab change requests another. loadDetail parses the carousel, SKU and spec JSON strings with Gson
 * and builds the attribute list, whose selections come back through selectedAttribute. initPrice
 * turns the selection in attrArray into an index key that matches a SKU, and the appointment
 * button later uses that SKU's position to hand the chosen SKU to SubmitOrderActivity.
 */
package com.lansatix.housekeeper.service.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jereibaselibrary.tools.JRDensityUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.service.model.ServiceModel;
import com.lansatix.housekeeper.service.model.ServiceType;
import com.lansatix.housekeeper.service.model.Skus;
import com.lansatix.housekeeper.service.presenter.ServicePresenter;
import com.lansatix.housekeeper.service.view.ServiceView;
import com.lansatix.housekeeper.utils.GlideImageLoader;
import com.lansatix.housekeeper.utils.IntentUtils;
import com.lansatix.housekeeper.utils.skus.AttributesBean;
import com.lansatix.housekeeper.utils.skus.GoodsAttrsAdapter;
import com.lansatix.housekeeper.utils.skus.SKUInterface;
import com.lansatix.housekeeper.widget.ServiceTab;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity implements ServiceView, SKUInterface {
    ServiceTab serviceTab;
    Banner banner;
    TextView servicePrice;
    RecyclerView recycleView;
    TextView serveTitle;
    LinearLayout imgLayout;
    TextView dayMonthTip;
    GoodsAttrsAdapter attrsAdapter;
    /**
     * Holds the chosen value for each attribute, in attrList order. Null means no selection yet,
     * which initPrice treats as picking the first value of every attribute.
     */
    private String[] attrArray;

    ServicePresenter servicePresenter = new ServicePresenter(this);
    private List<AttributesBean> attrList = new ArrayList<>();
    private List<Skus> skusList = new ArrayList<>();
    Gson gson = new Gson();
    private ServiceModel service;
    /**
     * Index in skusList of the SKU that matches the current selection, or -1 once initPrice finds
     * none. The appointment button refuses to continue at -1.
     */
    private int skuPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.inject(this);
        // A tag of "1" loads the patrol list with fixed arguments, any other tag loads the general
        // tab list, and a missing tag loads nothing.
        String tag = getIntent().getStringExtra("tag");
        if (tag != null) {
            if (tag.equals("1")) {
                servicePresenter.patrolList("1169808521622065152", "1", "10");
            } else {
                servicePresenter.loadTabList();
            }
        }
    }

    /**
     * Flag 0, flag 1 and any other value pick three fixed image sets. Old images are removed first
     * so that switching tabs does not stack them.
     */
    private void initDetailImg(int flag) {
        imgLayout.removeAllViews();
        Integer[] imgArray;
        if (flag == 0) {
            imgArray = new Integer[]{ R.drawable.peihu_detail1, R.drawable.peihu_detail2,R.drawable.peihu_detail3
                    ,  R.drawable.peihu_detail4,R.drawable.peihu_detail5,R.drawable.peihu_detail6,R.drawable.peihu_detail7};
        } else if (flag == 1) {
            imgArray = new Integer[]{R.drawable.zhaohu_detail1, R.drawable.zhaohu_detail2,R.drawable.zhaohu_detail3
                    ,  R.drawable.zhaohu_detail4,R.drawable.zhaohu_detail5};
        } else {
            imgArray = new Integer[]{R.drawable.xunhu_detail1, R.drawable.xunhu_detail2,R.drawable.xunhu_detail3,R.drawable.xunhu_detail4,R.drawable.xunhu_detail5,R.drawable.xunhu_detail6};
        }
        for (Integer integer : imgArray) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), integer);
            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();
            int screenW = JRDensityUtil.getScreenW(this);
            // Each image fills the screen width and keeps its aspect ratio. For example, a
            // 750x1500 bitmap on a 1080-pixel-wide screen gets a height of 1080*1500/750 = 2160.
            int imgHeight = screenW * bmpHeight / bmpWidth;
            ImageView img = new ImageView(this);
            img.setImageBitmap(bmp);
            imgLayout.addView(img);
            // The view is added before its layout params are read, because a new ImageView has
            // none until addView gives it defaults.
            ViewGroup.LayoutParams para = img.getLayoutParams();
            para.width = screenW;
            para.height = imgHeight;
            img.setLayoutParams(para);
        }
    }

    @Override
    public void getTabList(List<ServiceType> serviceTypes) {
        // A null or empty list leaves the tabs untouched and requests no detail.
        if (serviceTypes != null && serviceTypes.size() != 0) {
            serviceTab.initArrays(serviceTypes);
            // The first type's detail is requested right away, before any tab change.
            servicePresenter.serviceDetail(serviceTypes.get(0).getProductId());
            serviceTab.setOnCheckedChangeListener(((group, checkedId) -> {
                RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
                for (ServiceType serviceType : serviceTypes) {
                    String text = serviceType.getTitle();
                    // Tabs are matched to types by their visible text, so the first type whose
                    // title equals the button label is the one loaded.
                    if (radioButton.getText().toString().equals(text)) {
                        servicePresenter.serviceDetail(serviceType.getProductId());
                        // Clearing the old selection makes initPrice fall back to the first value
                        // of each attribute for the newly loaded service.
                        attrArray = null;
                        break;
                    }
                }
            }));
        }
    }

    @Override
    public void loadDetail(ServiceModel serviceModel) {
        if (serviceModel != null) {
            this.service = serviceModel;
            serveTitle.setText(serviceModel.getTitle());
            // Title keywords pick the detail image set and the price unit: the first two keywords
            // use a per-day unit, and any other title uses a per-month unit.
            if (serviceModel.getTitle().contains("陪护")) {
                initDetailImg(0);
                dayMonthTip.setText("/天");
            } else if (serviceModel.getTitle().contains("照护")) {
                initDetailImg(1);
                dayMonthTip.setText("/天");
            } else {
                initDetailImg(2);
                dayMonthTip.setText("/月");
            }
            /*加载轮播图片资源*/
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> imgs = gson.fromJson(serviceModel.getCarousel_pics_list(), listType);
            // A null or empty carousel list falls back to a single error image, so the banner
            // still starts.
            if (imgs != null && imgs.size() != 0) {
                banner.setBannerStyle(0)
                        .setImages(imgs)
                        .setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true)
                        .setDelayTime(5000)
                        .setIndicatorGravity(6)
                        .start();
            } else {
                List<Integer> imgIds = new ArrayList<>();
                imgIds.add(R.drawable.ic_error_img);
                banner.setBannerStyle(0)
                        .setImages(imgIds)
                        .setImageLoader(new GlideImageLoader())
                        .isAutoPlay(true)
                        .setDelayTime(5000)
                        .setIndicatorGravity(6)
                        .start();
            }
            /*加载商品SKU列表*/
            if (!serviceModel.getSkus().equals("")) {
                Type skusListType = new TypeToken<List<Skus>>() {
                }.getType();
                skusList = gson.fromJson(serviceModel.getSkus(), skusListType);
            } else {
                skusList = new ArrayList<>();
            }
            /*加载服务的属性 规格和其属性值*/
            if (!serviceModel.getSpecs().equals("")) {
                Type attrListType = new TypeToken<List<AttributesBean>>() {
                }.getType();
                attrList = gson.fromJson(serviceModel.getSpecs(), attrListType);
                if (attrList != null && attrList.size() != 0) {
                    // The price is computed before the default selection below is stored. After a
                    // tab change or on first load, attrArray is still null here, so initPrice uses
                    // the all-first-values key.
                    servicePrice.setText(initPrice());
                    attrsAdapter = new GoodsAttrsAdapter(this, attrList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    recycleView.setLayoutManager(linearLayoutManager);
                    recycleView.setAdapter(attrsAdapter);
                    attrsAdapter.setSKUInterface(this);
                    /*默认给选中第一个属性规格*/
                    StringBuilder firstPro = new StringBuilder();
                    for (AttributesBean bean : attrList) {
                        // Each attribute defaults to its first value, so every attribute needs at
                        // least one value. Values [A,B] and [X,Y] give "A,X,", which splits into
                        // [A,X] because split drops the trailing empty string.
                        firstPro.append(bean.getValue().get(0)).append(",");
                    }
                    if (!firstPro.toString().equals("")) {
                        attrArray = firstPro.toString().split(",");
                    }
                }
            } else {
                attrList = new ArrayList<>();
            }
        }
    }

    @Override
    public void getPatrol(List<ServiceType> serviceTypes) {
        if (serviceTypes != null && serviceTypes.size() != 0) {
            serviceTab.initArrays(serviceTypes);
            servicePresenter.serviceDetail(serviceTypes.get(0).getProductId());
            serviceTab.setOnCheckedChangeListener(((group, checkedId) -> {
                RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
                for (ServiceType serviceType : serviceTypes) {
                    String text = serviceType.getTitle();
                    if (radioButton.getText().toString().equals(text)) {
                        servicePresenter.serviceDetail(serviceType.getProductId());
                        attrArray = null;
                        break;
                    }
                }
            }));
        }
    }
 /*初始化商品的价格*/

    private String initPrice() {
        // Builds a key from the position of each selected value within its attribute, then returns
        // the price of the SKU whose name equals that key, setting skuPosition on the way. For
        // example, attributes [A,B] and [X,Y,Z] with selection [B,Z] give the key "12", and a SKU
        // named "12" supplies the price.
        StringBuilder productString = new StringBuilder();
        /*初始化属性的字符串*/
        if (attrArray != null && attrArray.length != 0) {
            for (String s : attrArray) {
                // Each selected string is searched in every attribute, and the index of its first
                // match is appended for each attribute that contains it.
                for (int i = 0; i < attrList.size(); i++) {
                    List<String> values = attrList.get(i).getValue();
                    for (int j = 0; j < values.size(); j++) {
                        if (s.equals(values.get(j))) {
                            productString.append(j);
                            break;
                        }
                    }
                }
            }
        } else {
            // With no selection, the key is one "0" per attribute, for example "00" for two
            // attributes.
            int size = attrList.size();
            for (int i = 0; i < size; i++) {
                productString.append("0");
            }
        }
        /*初始化商品的价格*/
        skuPosition = -1;
        if (skusList != null && skusList.size() != 0) {
            for (int i = 0; i < skusList.size(); i++) {
                Skus skus = skusList.get(i);
                if (productString.toString().equals(skus.getSkuName())) {
                    skuPosition = i;
                    return skus.getPrice() + "";
                }
            }
        }
        // When no SKU matches, the price text is empty.
        return "";
    }

    @Override
    public void selectedAttribute(String[] selectedAttr) {
        // The selection is cloned so the stored array is separate from the one passed in, and the
        // price is then recomputed from it.
        attrArray = selectedAttr.clone();
        /*选择属性的时候 改变价格*/
        servicePrice.setText(initPrice());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.callServe) {
            // The call button passes a fixed number to tel.
            tel("4000000000");
        } else if (id == R.id.makeAppoint) {
            /*预约订单*/
            if (service != null) {
                // Selected values are joined with commas, and the trailing comma is cut before
                // storing, so [B,Z] becomes "B,Z".
                StringBuilder productString = new StringBuilder();
                /*订单属性的字符串*/
                if (attrArray != null) {
                    for (String s : attrArray) {
                        productString.append(s).append(",");
                    }
                }
                /*订单商品属性*/
                if (!productString.toString().equals("") && skuPosition != -1) {
                    Skus skus = skusList.get(skuPosition);
                    /*Carouse开头的字段用来携带预约的商品属性*/
                    service.setCarouseStr(productString.substring(0, productString.length() - 1));
                    // The chosen SKU's price, service minutes and full JSON are copied onto the
                    // service object, which is then passed as the data extra to
                    // SubmitOrderActivity.
                    service.setCarousePrice(skus.getPrice());
                    service.setCarouseServeMinute(skus.getServeMinute() + "");
                    service.setCarouseProducts(gson.toJson(skus));
                    IntentUtils.intentClass(this, SubmitOrderActivity.class, "data", service);
                } else {
                    showMessage("加载详情失败,请重新加载页面");
                }
            } else {
                showMessage("加载详情失败,请重新加载页面");
            }
        }
    }
}
