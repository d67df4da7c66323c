// Stand-in for the Baidu walking-navigation SDK class RouteGuideKindMapper: turns a RouteGuideKind into
// the guide type a segment keeps.
package com.baidu.platform.comapi.wnplatform.guidance;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;

public final class RouteGuideKindMapper {

    public static int map(RouteGuideKind kind) {
        return kind.ordinal();
    }
}
