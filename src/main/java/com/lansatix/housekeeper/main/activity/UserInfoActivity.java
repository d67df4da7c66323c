/*
 * Profile screen. onCreate binds the views, builds a birthday date picker and asks UerPresenter
 * for user info. That info comes back through loadUserInfo and fills the avatar, nickname,
 * birthday, phone and a location string. Tapping a row opens the camera, opens UserEditActivity
 * with the current name, or shows the picker; the level row does nothing. A picked date is shown
 * at once and sent to the presenter as year, month and day. Photos arriving through getPhonePhoto
 * go to UploadImagePresenter. finish returns 2000 once isEdit has been set in onActivityResult.
 */
package com.lansatix.housekeeper.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jereibaselibrary.image.JRSetImage;
import com.ixsaro.base.activity.BaseActivity;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.login.model.User;
import com.lansatix.housekeeper.main.presenter.UerPresenter;
import com.lansatix.housekeeper.main.view.UserView;
import com.lansatix.housekeeper.utils.IntentUtils;
import com.lansatix.housekeeper.widget.RoundImageView;
import com.lansatix.housekeeper.widget.upload_image.CommAttachmentDetail;
import com.lansatix.housekeeper.widget.upload_image.ImageUpLoadView;
import com.lansatix.housekeeper.widget.upload_image.UploadImagePresenter;
import com.yb.picker_view.TimeDialog;
import com.yb.picker_view.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UserInfoActivity extends BaseActivity implements ImageUpLoadView, UserView {
    @InjectView(R.id.headImg)
    RoundImageView headImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.level)
    TextView level;
    @InjectView(R.id.birth)
    TextView birth;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.addr)
    TextView addr;


    /**
     * Created in onCreate, so it exists before any row can be clicked.
     */
    TimePickerView birthPicker;

    UploadImagePresenter imagePresenter = new UploadImagePresenter(this);

    UerPresenter uerPresenter = new UerPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.inject(this);
        // The yyyy-MM-dd pattern gives a four-digit year, two-digit month and two-digit day joined
        // by hyphens. The picked text goes into birth before the null check.
        birthPicker = TimeDialog.initDatePicker(this, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), null, null, Calendar.getInstance(), date -> {
            birth.setText(date);
            if (date != null) {
                String[] split = date.split("-");
                // With that pattern, splitting on "-" yields exactly three parts, passed as year,
                // month and day.
                uerPresenter.changeBirth(split[0], split[1], split[2]);
            }
        }, 0);

        uerPresenter.getUserInfo();
    }

    /**
     * Stays false unless onActivityResult sees an edit result; finish reads it.
     */
    private boolean isEdit = false;

    @OnClick({R.id.headLayout, R.id.nameLayout, R.id.levelLayout, R.id.birthLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headLayout:
                // Launches the camera with request code 1.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.nameLayout:
                // The name currently shown is passed as the "name" extra that UserEditActivity
                // puts into its edit box.
                IntentUtils.intentClass(this, UserEditActivity.class, new IntentUtils.Property("name", name.getText().toString()));
                break;
            case R.id.levelLayout:
                break;
            case R.id.birthLayout:
                birthPicker.show();
                break;
        }
    }

    @Override
    public void getPhonePhoto(Bitmap photo) {
        // The photo is handed on unchanged; the upload outcome comes back through
        // uploadImageSuccess or uploadImageFail.
        imagePresenter.uploadImage(photo);
    }

    @Override
    public void finish() {
        // Result 2000 is set only after an edit was seen; otherwise finish sets no result here.
        if (isEdit) {
            setResult(2000);
        }
        super.finish();
    }

    @Override
    public void uploadImageSuccess(CommAttachmentDetail attachmentDetail) {

    }

    @Override
    public void uploadImageFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void changeName() {

    }

    @Override
    public void changeBirth() {
        showMessage("生日修改成功");
    }

    @Override
    public void loadUserInfo(User userInfo) {
        // A null userInfo leaves every field as it was.
        if (userInfo != null) {
            JRSetImage.setNetWorkImage(this, userInfo.getFace_img(), headImg);
            name.setText(userInfo.getNickname());
            birth.setText(userInfo.getBirthday());
            phone.setText(userInfo.getPhone());
            // The location line formats the static province, city and district of
            // MyLocationListenner into str_location; addr is not filled here.
            location.setText(String.format(getResources().getString(R.string.str_location), MyLocationListenner.province, MyLocationListenner.city, MyLocationListenner.district));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result 1000 marks an edit and reloads the info. Other results,
        // including the camera's request code 1, go only to super.onActivityResult.
        if (requestCode == 0 && resultCode == 1000) {
            isEdit = true;
            uerPresenter.getUserInfo();
        }
    }
}
