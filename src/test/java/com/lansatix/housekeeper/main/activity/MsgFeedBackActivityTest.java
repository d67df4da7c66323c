/*
 * Checks that the feedback screen answers an empty message with a toast instead of sending it. It
 * then submits typed text to the backend and finishes itself once the success toast appears.
 */
package com.lansatix.housekeeper.main.activity;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MsgFeedBackActivityTest extends AppTest {

    @Test
    public void sendsTheMessage() {
        member(newPhone(), "secret6");
        MsgFeedBackActivity feedback = start(MsgFeedBackActivity.class);
        click(feedback, R.id.login_btn);
        assertEquals("请输入留言反馈", toast());
        type(feedback, R.id.editMsg, "护工很细心");
        click(feedback, R.id.login_btn);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }
}
