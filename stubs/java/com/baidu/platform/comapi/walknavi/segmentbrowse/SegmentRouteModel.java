// Stand-in for the Baidu walking-navigation SDK class SegmentRouteModel: one segment of the route.
package com.baidu.platform.comapi.walknavi.segmentbrowse;

public class SegmentRouteModel {

    int uid;
    int guideType;
    String guideText;
    int paragraphLength;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setParagraphLength(int paragraphLength) {
        this.paragraphLength = paragraphLength;
    }

    @Override
    public String toString() {
        return "SegmentRouteModel{uid=" + uid + ", guideType=" + guideType + ", guideText=" + guideText
                + ", paragraphLength=" + paragraphLength + "}";
    }
}
