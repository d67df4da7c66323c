/*
 * Sends an order rating to the server and passes the result to a CommentView, with a progress
 * indicator that is closed on both the success and the failure path.
 */
package com.lansatix.housekeeper.main.presenter;

import com.lansatix.housekeeper.main.view.CommentView;
import com.lansatix.housekeeper.retrofitApi.ApiManager;
import com.lansatix.housekeeper.retrofitApi.JRCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CommentPresenter {

    CommentView commentView;

    public CommentPresenter(CommentView commentView) {
        this.commentView = commentView;
    }

    /**
     * The degree, contents and order id go out as the form fields startLevel, tagList and orderId.
     * makeComment runs only when the reply's code is 200.
     */
    public void doComments(String degree, String contents, String order_id) {
        commentView.showProgress("");
        ApiManager.getInstance().commentOrder(degree, contents, order_id).enqueue(new JRCallback<ResponseBody>() {
            @Override
            public void onSuc(Response<ResponseBody> response) throws IOException {
                // A response body can be read only once, so its text is kept in result for both
                // the success check and the message.
                String result = response.body().string();
                if (ApiManager.isSuccess(result)) {
                    commentView.makeComment();
                } else {
                    commentView.showMessage(ApiManager.getMsg(result));
                }
                commentView.closeProgress();
            }

            @Override
            public void onFail(String msg) {
                commentView.closeProgress();
                commentView.showMessage(msg);
            }
        });
    }
}
