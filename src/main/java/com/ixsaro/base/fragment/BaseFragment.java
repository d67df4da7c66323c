/*
 * Fragment version of the BaseView handling in BaseActivity, showing dialogs, the progress dialog
 * and toasts through the host activity.
 */
package com.ixsaro.base.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixsaro.base.view.BaseView;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.MyProgressDialog;
import com.sh.zsh.ixsaro.R;

public class BaseFragment extends Fragment implements BaseView {

    public void showAlertDialog(String title, String msg, String posText, View.OnClickListener posListener, String negText, View.OnClickListener negListener) {
        // getActivity is used without a check here, so call this only while the fragment is
        // attached.
        new IOSAlertDialog(getActivity())
                .builder().setTitle(title).setMsg(msg)
                .setPositiveButton(posText, posListener)
                .setNegativeButton(negText, negListener).show();
    }

    @Override
    public void showProgress(String msg) {
        // Returns quietly when detached, because both getString and the dialog need a host
        // activity.
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(msg))
            msg = getString(R.string.func_load_ing);
        MyProgressDialog.show(getActivity(), msg, true);
    }

    @Override
    public void closeProgress() {
        MyProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        closeProgress();
        // The progress dialog is closed first even when detached; the toast is skipped if there is
        // no host or the message is empty.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
