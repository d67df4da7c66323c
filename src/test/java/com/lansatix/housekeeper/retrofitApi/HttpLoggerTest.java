/*
 * Makes two API calls straight through ApiManager and reads the log lines under the tag ghost. The
 * first call is a login for an unregistered phone and the second a code request. Each answer must
 * give exactly one entry, written as it ends, with status, URL, a pretty-printed JSON body and a
 * closing byte count.
 */
package com.lansatix.housekeeper.retrofitApi;

import com.lansatix.housekeeper.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HttpLoggerTest extends AppTest {

    @Test
    public void logsEachAnswerOnceWhenItEnds() throws Exception {
        String phone = newPhone();
        ApiManager.getInstance().login(phone, "secret1", 1).execute();
        ApiManager.getInstance().registerCode(phone, "0").execute();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ghost");
        assertEquals(2, logs.size());
        String first = logs.get(0).msg, second = logs.get(1).msg;
        assertTrue(first, first.startsWith("<-- 200 OK " + backend.baseUrl() + "appauth"));
        assertTrue(first, first.contains("\n{\n    \"code\": 501,\n    \"msg\": \"该手机号未注册\",\n"));
        assertTrue(first, first.contains("}\n<-- END HTTP (") && first.endsWith("-byte body)\n"));
        // An entry holds the response side only: no request arrow and not the phone sent in the
        // request.
        assertFalse(first, first.contains("-->") || first.contains(phone));
        assertTrue(second, second.startsWith("<-- 200 OK " + backend.baseUrl() + "member/sentmsg"));
        // The second entry carries nothing over from the first call.
        assertFalse(second, second.contains("appauth"));
    }
}
