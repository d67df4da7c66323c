package com.lansatix.housekeeper.widget.slidetab;

import android.view.View;

public interface TabAdapter {

    /**
     * 生成导航控件
     * @param  position : 导航栏
     * @return 导航控件view
     */
    View getView(int position);
}
