/*
 * Contract for screens that submit order comments. makeComment signals that the server accepted
 * the comment.
 */
package com.lansatix.housekeeper.main.view;

import com.ixsaro.base.view.BaseView;

public interface CommentView extends BaseView {

    void makeComment();
}
