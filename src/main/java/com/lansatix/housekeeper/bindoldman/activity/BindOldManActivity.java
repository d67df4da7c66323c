/*
 * Form for adding or editing a record: a record passed under "bean" fills the inputs and re-checks
 * the health choices from its stored JSON, otherwise one blank allergy row is added. Allergy
 * entries live as dynamic rows in allergyLayout, each an EditText plus a "+" view that appends
 * another row. The area picker fills provinceId, cityId and districtId, which submit sends with
 * the text fields. On submit the inputs are checked in order, groupAssessment gathers the health
 * choices into the tag fields, convertJson turns them into JSON and BindPresenter receives
 * everything; its success callbacks set result code 1000 and close the screen.
 */
package com.lansatix.housekeeper.bindoldman.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jereibaselibrary.tools.JRDensityUtil;
import com.jereibaselibrary.tools.JRStringUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.GradientTitleBar;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.model.OldMan;
import com.lansatix.housekeeper.bindoldman.presenter.BindPresenter;
import com.lansatix.housekeeper.bindoldman.view.BindView;
import com.lansatix.housekeeper.utils.IntentUtils;
import com.yb.picker_view.picker_area_view.AddressPicker;
import com.jereibaselibrary.tools.JSONUtil;
import com.yb.picker_view.pickerview.builder.OptionsPickerBuilder;
import com.yb.picker_view.pickerview.view.OptionsPickerView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BindView so the BindPresenter created with this activity can call back bindOld,
 * bindOldEdit and the two empty callbacks.
 */
public class BindOldManActivity extends BaseActivity implements BindView {
    GradientTitleBar titleBar;

    EditText name;
    EditText idCardNo;
    EditText phone;
    TextView selectArea;
    EditText detailAddr;
    RadioGroup healthRadioLay1;
    RadioGroup healthRadioLay2;
    LinearLayout allergyLayout;
    EditText remark;
    LinearLayout healthCheckBox1;
    TextView selectSex;
    /**
     * Built once by initSex and only shown on clicks on selectSexLayout; its selection writes "男"
     * or "女" into selectSex, which submit reads.
     */
    private OptionsPickerView sexPickerView;

    BindPresenter bindPresenter = new BindPresenter(this);
    /**
     * Null for a new record; when set, its id is sent on submit in place of "0".
     */
    OldMan oldMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_old_man);
        ButterKnife.inject(this);
        // A non-null record makes initView prefill the form and build the allergy rows itself, so
        // initAllergy(1) is needed only for the blank form.
        oldMan= (OldMan) IntentUtils.getBundleData(this,"bean");
        if (oldMan!=null){
            initView();
        }else {
            initAllergy(1);
        }
        // initSex runs after injection because the picker's decor view is looked up in the
        // inflated layout.
        initSex();
        setAndroidNativeLightStatusBar(this, false);
    }

    /**
     * Sex 1 shows "男", any other value "女". City and district names get a leading space only when
     * non-empty, so province "P", city "C" and an empty district pass "P", " C" and "" to the
     * format string. Ids of 0 become "", the same value the area picker stores for a null id.
     */
    private void initView(){
        name.setText(oldMan.getName());
        // Puts the cursor after the restored name.
        name.setSelection(name.length());
        idCardNo.setText(oldMan.getId_number());
        phone.setText(oldMan.getPhone());
        detailAddr.setText(oldMan.getDetail_address());
        selectSex.setText(oldMan.getSex() == 1 ? "男" : "女");
        String provinceName = oldMan.getProvince_name();
        String cityName = oldMan.getCity_name().equals("") ? "" : (" " + oldMan.getCity_name());
        String areaName = oldMan.getDistrict_name().equals("") ? "" : (" " + oldMan.getDistrict_name());
        selectArea.setText(String.format(getResources().getString(R.string.str_addr_null), provinceName, cityName, areaName));
        provinceId=oldMan.getProvince_id()+"";
        cityId=oldMan.getCity_id()==0?"":oldMan.getCity_id()+"";
        districtId=oldMan.getDistrict_id()==0?"":oldMan.getDistrict_id()+"";
        remark.setText(oldMan.getNotes());

        // Holds the JSON written by convertJson on an earlier submit; a key whose lookup gives
        // null leaves that group unchecked.
        String health_assessment = oldMan.getHealth_assessment();
        JSONUtil jsonUtil=new JSONUtil(health_assessment);
        String selfCare=jsonUtil.getObject(String.class,"老人自理情况");
        String symptoms=jsonUtil.getObject(String.class,"有以下哪种病症");
        String infectious=jsonUtil.getObject(String.class,"有无传染病");
        String[] allergies=null;
        // Allergies were saved comma-joined, so splitting rebuilds one row per entry: "a,b" yields
        // rows "a" and "b".
        if (jsonUtil.getObject(String.class,"过敏史")!=null){
            allergies=jsonUtil.getObject(String.class,"过敏史").split(",");
        }

        if (selfCare!=null){
            for (int i = 0; i <healthRadioLay1.getChildCount() ; i++) {
                RadioButton radioButton= (RadioButton) healthRadioLay1.getChildAt(i);
                // Matching is by substring: a button is checked when its text occurs in the stored
                // value, and the loop stops at the first match because the group holds one choice.
                if ( selfCare.contains(radioButton.getText().toString())){
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
        if (symptoms!=null){
            for (int i = 0; i <healthCheckBox1.getChildCount() ; i++) {
                RadioButton radioButton= (RadioButton) healthCheckBox1.getChildAt(i);
                // Symptoms can be several, so there is no break: with "X,Y" stored, every button
                // whose text occurs in it gets checked.
                if ( symptoms.contains(radioButton.getText().toString())){
                    radioButton.setChecked(true);
                }
            }
        }

        if (infectious!=null){
            for (int i = 0; i <healthRadioLay2.getChildCount() ; i++) {
                RadioButton radioButton= (RadioButton) healthRadioLay2.getChildAt(i);
                if ( infectious.contains(radioButton.getText().toString())){
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
        // With no saved allergies the form still gets one blank row with a visible "+".
        if (allergies==null||allergies.length==0){
            initAllergy(1);
            return;
        }
        for (int i = 0; i < allergies.length; i++) {
            LinearLayout lineLay = new LinearLayout(this);
            lineLay.setOrientation(LinearLayout.HORIZONTAL);
            lineLay.setGravity(Gravity.CENTER);
            final EditText ed = new EditText(this);
            ed.setText(allergies[i]);
            ed.setTextSize(13);
            ed.setHint("请输入过敏史/过敏药物");
            lineLay.addView(ed,0);

            // getLayoutParams is non-null only because addView gave the EditText default
            // LinearLayout.LayoutParams; weight 1 lets the text take the width the "+" view
            // leaves.
            LinearLayout.LayoutParams linLp = (LinearLayout.LayoutParams) ed.getLayoutParams();
            linLp.weight = 1;
            linLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ed.setLayoutParams(linLp);
            TextView tv = new TextView(this);
            // Only the first restored row shows a clickable "+"; later rows keep an invisible one
            // so every EditText has the same width.
            if (i==0){
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(v -> {initAllergy(0);});
            }else {
                tv.setVisibility(View.INVISIBLE);
            }

            lineLay.addView(tv,1);
            tv.setText("+");
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            tv.setIncludeFontPadding(false);
            tv.setBackgroundResource(R.drawable.bind_old_add_shape);
            tv.setTextColor(getResources().getColor(R.color.login_input_txt_color));

            LinearLayout.LayoutParams linLp1 = (LinearLayout.LayoutParams) tv.getLayoutParams();
            // Width and height are raw pixels while the left margin is converted from 5dp;
            // restored rows use 60 px and text size 18, rows from initAllergy 70 px and 22.
            linLp1.height = 60;
            linLp1.width = 60;
            linLp1.gravity = Gravity.CENTER;
            linLp1.leftMargin = JRDensityUtil.dip2px(this,5);
            tv.setLayoutParams(linLp1);

            allergyLayout.addView(lineLay);
        }

    }

    /**
     * Appends one row to allergyLayout with the EditText at index 0 and the "+" at index 1, the
     * order groupAssessment relies on when it reads getChildAt(0). isAdd 1 makes the "+" visible,
     * as for the first blank row; 0, used by every "+" click, hides it, so only the first row adds
     * more.
     */
    private void initAllergy(int isAdd){
        LinearLayout lineLay = new LinearLayout(this);
        lineLay.setOrientation(LinearLayout.HORIZONTAL);
        lineLay.setGravity(Gravity.CENTER);
        final EditText ed = new EditText(this);
        ed.setHint("请输入过敏史/过敏药物");
        ed.setTextSize(13);
        lineLay.addView(ed,0);

        LinearLayout.LayoutParams linLp = (LinearLayout.LayoutParams) ed.getLayoutParams();
        linLp.weight = 1;
        linLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ed.setLayoutParams(linLp);

        TextView tv = new TextView(this);
        tv.setVisibility(isAdd ==0?View.INVISIBLE:View.VISIBLE);
        lineLay.addView(tv,1);

        tv.setText("+");
        tv.setTextSize(22);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        tv.setBackgroundResource(R.drawable.bind_old_add_shape);
        tv.setTextColor(getResources().getColor(R.color.login_input_txt_color));
        // An invisible view receives no clicks, so this listener only fires on a visible "+".
        tv.setOnClickListener(v -> {
            initAllergy(0);
        });

        LinearLayout.LayoutParams linLp1 = (LinearLayout.LayoutParams) tv.getLayoutParams();
        linLp1.height = 70;
        linLp1.width = 70;
        linLp1.gravity = Gravity.CENTER;
        linLp1.leftMargin = JRDensityUtil.dip2px(this,5);
        tv.setLayoutParams(linLp1);

        allergyLayout.addView(lineLay);
    }

    /**
     * Area ids kept as strings, filled from oldMan or the area picker and sent unchanged on
     * submit; "" means no city or district.
     */
    String provinceId = "";
    String cityId = "";
    String districtId = "";

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.selectSexLayout) {
            sexPickerView.show();
        } else if (id == R.id.selectAreaLayout) {
            // A new three-level picker is built on each click; its listener formats selectArea the
            // same way initView does and stores the three ids.
            AddressPicker pickerView = new AddressPicker(this);
            pickerView.setOptionNum(3);
            pickerView.init();
            pickerView.setOnOptionsSelectListener((options1, options2, options3) -> {
                String provinceName = options1.getProvince();
                String cityName = options2.getCity().equals("") ? "" : (" " + options2.getCity());
                String areaName = options3.getDistrict().equals("") ? "" : (" " + options3.getDistrict());
                selectArea.setText(String.format(getResources().getString(R.string.str_addr_null), provinceName, cityName, areaName));
                provinceId = "" + options1.getId();
                cityId = options2.getId() == null ? "" : ("" + options2.getId());
                districtId = options3.getId() == null ? "" : ("" + options3.getId());
            });
        } else if (id == R.id.submit) {
            // Checks run in this order and stop at the first failure with a message; the ID number
            // must be exactly 18 characters, and selectSex and selectArea must no longer show
            // their prompt text.
            if (JRStringUtils.isEmpty(name.getText().toString())) {
                showMessage("请输入姓名");
                return;
            }
            if (JRStringUtils.isEmpty(idCardNo.getText().toString()) || idCardNo.getText().length() != 18) {
                showMessage("请输入正确的身份证号");
                return;
            }
            if (JRStringUtils.isEmpty(phone.getText().toString())) {
                showMessage("请输入联系电话");
                return;
            }
            if (selectSex.getText().toString().equals("请选择倾向护工性别")) {
                showMessage("请选择倾向护工性别");
                return;
            }
            if (selectArea.getText().toString().equals("请选择、省市区")) {
                showMessage("请选择地址");
                return;
            }
            if (JRStringUtils.isEmpty(detailAddr.getText().toString())) {
                showMessage("请输入详细地址");
                return;
            }
            // groupAssessment must succeed before convertJson runs, because convertJson reads the
            // tag fields it fills. Sex "男" is sent as "1" and anything else as "2"; the record id
            // is "0" when oldMan is null.
            if (groupAssessment()) {
                bindPresenter.bindOldAddorEdit(name.getText().toString(), idCardNo.getText().toString(),
                        phone.getText().toString(), provinceId, oldMan==null?"0":oldMan.getId()+"", cityId, districtId,
                        detailAddr.getText().toString(), remark.getText().toString(), convertJson(), selectSex.getText().toString().equals("男") ? "1" : "2");
            }
        }
    }

    /**
     * options1 indexes sexes, so 0 gives "男" and 1 gives "女"; the picker opens on index 0.
     */
    private void initSex() {
        final List<String> sexes = Arrays.asList("男", "女");
        sexPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String sex = sexes.get(options1);
            selectSex.setText(sex);
        }).setDecorView(findViewById(R.id.activity_rootview))
                .setTitleText("选择性别").setTitleSize(20).setTitleColor(getResources().getColor(R.color.login_title))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.login_input_txt_color))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.login_title))
                .setContentTextSize(20).setTextColorCenter(getResources().getColor(R.color.register_getcode_txt_color))
                .setLineSpacingMultiplier(1.8f).setDividerColor(getResources().getColor(R.color.transparent))
                .setSelectOptions(0).build();
        sexPickerView.setPicker(sexes);
    }

    /**
     * Results of the last groupAssessment: tagA and tagC hold one chosen text, tagB and tagD
     * comma-terminated lists, all read by convertJson.
     */
    String tagA = "";
    StringBuilder tagB = new StringBuilder();
    String tagC = "";
    StringBuilder tagD = new StringBuilder();

    /**
     * Resets the tags first so a failed or repeated submit keeps no earlier choices. Returns false
     * after a message at the first empty group, checked in the order self-care, symptoms,
     * infectious disease, allergies.
     */
    private boolean groupAssessment() {
        tagA = "";
        tagB = new StringBuilder();
        tagC = "";
        tagD = new StringBuilder();
        //老人自理情况
        for (int i = 0; i < healthRadioLay1.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) healthRadioLay1.getChildAt(i);
            if (radioButton.isChecked()) {
                tagA = radioButton.getText().toString();
                break;
            }
        }
        if (tagA.equals("")) {
            showMessage("请选择老人自理情况");
            return false;
        }

        //病症
        for (int i = 0; i < healthCheckBox1.getChildCount(); i++) {
            RadioButton checkbox = (RadioButton) healthCheckBox1.getChildAt(i);
            if (checkbox.isChecked()) {
                tagB.append(checkbox.getText().toString()).append(",");
            }
        }

        if (tagB.toString().equals("")) {
            showMessage("请选择老人病症");
            return false;
        }

        //有无传染病
        for (int i = 0; i < healthRadioLay2.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) healthRadioLay2.getChildAt(i);
            if (radioButton.isChecked()) {
                tagC = radioButton.getText().toString();
                break;
            }
        }
        if (tagC.equals("")) {
            showMessage("请选择有无传染病");
            return false;
        }

        // Each child of allergyLayout must be a LinearLayout whose first child is an EditText, or
        // the casts throw; blank rows are skipped, so rows "a", "" and "b" give "a,b,".
        for (int i = 0; i < allergyLayout.getChildCount(); i++) {
            LinearLayout linearLayout= (LinearLayout) allergyLayout.getChildAt(i);
            EditText allergy = (EditText) linearLayout.getChildAt(0);
            if (!JRStringUtils.isEmpty(allergy.getText().toString()))
                tagD.append(allergy.getText().toString()).append(",");
        }

        if (tagD.toString().equals("")) {
            showMessage("请填写过敏史");
            return false;
        }
        return true;
    }

    /**
     * Puts only non-empty tags under the keys initView reads back and cuts the trailing comma, so
     * tagB "X,Y," is stored as "X,Y". On JSONException only a stack trace is printed, and the
     * object built so far is still returned.
     */
    private String convertJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!tagA.equals("")) jsonObject.put("老人自理情况", tagA);
            if (!tagB.toString().equals(""))
                jsonObject.put("有以下哪种病症", tagB.substring(0, tagB.length() - 1));
            if (!tagC.equals("")) jsonObject.put("有无传染病", tagC);
            if (!tagD.toString().equals(""))
                jsonObject.put("过敏史", tagD.substring(0, tagD.length() - 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Sets result code 1000 for the caller, then closes the form.
     */
    @Override
    public void bindOld(String message) {
        showMessage("绑定成功");
        setResult(1000);
        finish();
    }

    @Override
    public void bindOldDelete(String message) {

    }

    @Override
    public void bindOldEdit(String message) {
        showMessage("修改成功");
        setResult(1000);
        finish();
    }

    @Override
    public void bindOldDefaultSet(String message) {

    }
}
