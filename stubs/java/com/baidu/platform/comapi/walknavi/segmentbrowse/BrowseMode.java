// Stand-in for the Baidu walking-navigation SDK enum BrowseMode: guidance versus segment browsing.
package com.baidu.platform.comapi.walknavi.segmentbrowse;

public enum BrowseMode {
    GUIDING, GUIDING_TO_SEGMENTBROWSE, REFRESH_GUIDANCE, REFRESH_SEGMENTBROWSE
}
