// Stand-in for the Baidu walking-navigation SDK class GuideUpdateType: the kinds of guidance update
// carried in an update Bundle.
package com.baidu.platform.comapi.wnplatform.guidance;

public final class GuideUpdateType {

    public static final class Kind {
        public static final int NONE = 0;
        public static final int RESET = 1;
        public static final int REMAIN_INFO = 2;
    }
}
