/*
 * Shows records in OldManListView and opens BindOldManActivity from the add button. When started
 * with the extra "back" equal to "true", tapping an item passes it to IntentUtils.setBeforeData
 * with code 1000. A result for request code 0 makes the list refresh.
 */
package com.lansatix.housekeeper.bindoldman.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.lansatix.housekeeper.R;
import com.lansatix.housekeeper.bindoldman.listview.OldManListView;
import com.lansatix.housekeeper.utils.IntentUtils;

public class OldManListActivity extends BaseActivity {

    OldManListView oldListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_man_list);
        ButterKnife.inject(this);

        String back=getIntent().getStringExtra("back");
        // The equals check runs only after the null check, so a missing extra leaves item clicks
        // without this listener.
        if (back!=null&&back.equals("true")){
            oldListView.setOnItemClickListener((parent, view, position, id) -> {
                IntentUtils.setBeforeData(this,oldListView.getItem(position),1000);
            });
        }

    }

    public void onViewClicked() {
        // Passes null under "bean", the key BindOldManActivity reads to decide whether to prefill
        // the form.
        IntentUtils.intentClass(this,BindOldManActivity.class,"bean",null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for request code 0 whatever the result code, so the list also reloads when the
        // form closes without saving.
        if (requestCode==0){
            oldListView.setRefreshing(true);
        }
    }
}
