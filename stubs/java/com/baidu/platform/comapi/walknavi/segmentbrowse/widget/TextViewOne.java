// Stand-in for the Baidu walking-navigation SDK view TextViewOne: the scrolling guide text of the current
// segment, placed at a pixel offset. A swipe left asks for the next segment ("next"), a swipe right for
// the last one ("last"), a tap for browsing the current one ("finish").
package com.baidu.platform.comapi.walknavi.segmentbrowse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class TextViewOne extends TextView {

    public interface OnStateListener {
        void onStateChanged(String state);
    }

    private OnStateListener stateListener;
    private float downX;

    public TextViewOne(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setStateListener(OnStateListener listener) {
        stateListener = listener;
    }

    public void setGuideText(String text) {
        setText(text);
    }

    public void updateOffset(int offset) {
        setTranslationX(offset);
    }

    public void stopScroll() {
        setSelected(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && stateListener != null) {
            float dx = event.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            stateListener.onStateChanged(dx < -slop ? "next" : dx > slop ? "last" : "finish");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
