/*
 * Contract for feedback screens. feedBack is called once the server accepts the message.
 */
package com.lansatix.housekeeper.main.view;

import com.ixsaro.base.view.BaseView;

public interface FeedBackView extends BaseView {
    void feedBack();
}
