/*
 * Binds UserEditActivity's infoEdt and changeInfoBtn by id with casts. Both are required views,
 * and reset sets them back to null.
 */
package com.lansatix.housekeeper.main.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lansatix.housekeeper.R;

public class UserEditActivity$$ViewInjector<T extends UserEditActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.infoEdt = (EditText) finder.castView(finder.findRequiredView(source, R.id.info_edt, "field 'infoEdt'"), R.id.info_edt, "field 'infoEdt'");
    target.changeInfoBtn = (Button) finder.castView(finder.findRequiredView(source, R.id.changeInfo_btn, "field 'changeInfoBtn'"), R.id.changeInfo_btn, "field 'changeInfoBtn'");
  }

  /**
   * reset only nulls the fields; it does not undo the click listener that the activity sets
   * itself.
   */
  @Override public void reset(T target) {
    target.infoEdt = null;
    target.changeInfoBtn = null;
  }
}
