/*
 * Base activity that keeps a static registry of its live instances so that all of them can be
 * finished at once, and implements BaseView with a shared progress dialog and toasts. Instances
 * join the registry in onCreate and leave it in onDestroy, so finishAllActivity reaches only those
 * created and not yet destroyed. It also wraps result-returning navigation with an optional fade,
 * passes a camera Bitmap from the result intent's "data" extra to an overridable hook, and offers
 * dialer, status bar and alert dialog helpers.
 */
package com.ixsaro.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsaro.base.view.BaseView;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.MyProgressDialog;
import com.sh.zsh.ixsaro.R;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * 打开着的activity
     */
    private static final List<Activity> activityList = new ArrayList<>();

    public enum BaseAnimation {
        FADE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityList.add(this);
    }

    @Override
    protected void onDestroy() {
        activityList.remove(this);
        super.onDestroy();
    }

    /**
     * finish所有打开的activity
     */
    public void finishAllActivity() {
        // Iterates over a copy so that later removals made by onDestroy cannot affect the loop;
        // activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, BaseAnimation animation) {
        startActivityForResult(intent, requestCode);
        // overridePendingTransition has to follow the start call to apply to this transition.
        startAnimation(animation);
    }

    /**
     * 切换activity的动画
     */
    public void startAnimation(BaseAnimation animation) {
        if (animation == BaseAnimation.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 带结果码finish
     */
    public void finish(int resultCode) {
        // The code is set before finishing so the caller receives it, with no result intent.
        setResult(resultCode);
        super.finish();
    }

    /**
     * 拍照返回的图片（结果里的"data"），需要的子类重写
     */
    public void getPhonePhoto(Bitmap photo) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instanceof check also rejects a missing extra, so getPhonePhoto runs only with a
        // real Bitmap and only on RESULT_OK.
        if (resultCode == RESULT_OK && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            getPhonePhoto(data.getParcelableExtra("data"));
        }
    }

    /**
     * 打开拨号界面
     */
    public void tel(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 状态栏文字图标：dark为true时深色（浅色背景用），否则浅色
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps every other visibility flag as it
        // was.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showAlertDialog(String title, String msg, String posText, View.OnClickListener posListener, String negText, View.OnClickListener negListener) {
        new IOSAlertDialog(this)
                .builder().setTitle(title).setMsg(msg)
                .setPositiveButton(posText, posListener)
                .setNegativeButton(negText, negListener).show();
    }

    @Override
    public void showProgress(String msg) {
        // A null or empty message falls back to the shared loading string resource.
        if (TextUtils.isEmpty(msg))
            msg = getString(R.string.func_load_ing);
        MyProgressDialog.show(this, msg, true);
    }

    @Override
    public void closeProgress() {
        MyProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        closeProgress();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
