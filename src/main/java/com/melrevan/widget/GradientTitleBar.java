/*
 * A title bar that inflates its layout into itself and, once in the constructor, sets up the
 * title, back area, left image, text colour and background from XML attributes; its setters later
 * change single child views. By default the back area finishes the hosting Activity, and
 * setBackListener or setTxtBackContextAction can replace that behaviour. Child views are looked up
 * by id on each call rather than cached, except the left image and the right text view.
 */
package com.melrevan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sh.zsh.jr_ui_library.R;

public class GradientTitleBar extends RelativeLayout {
    private String titleText;
    private boolean canBack;
    private String backText;
    View view;
    private int textColors;
    private int bgColor;
    private boolean imgLeftShow;
    private ImageView img_life;

    public GradientTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.gradient_title, this);
        // Defaults: the back area and left image are shown, there is no text colour override (0),
        // and the background is the white colour resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitleBar, 0, 0);
        try {
            titleText = a.getString(R.styleable.TemplateTitleBar_titleText);
            canBack = a.getBoolean(R.styleable.TemplateTitleBar_canBack, true);
            backText = a.getString(R.styleable.TemplateTitleBar_backText);
            textColors = a.getResourceId(R.styleable.TemplateTitleBar_textColors, 0);
            bgColor = a.getResourceId(R.styleable.TemplateTitleBar_backgroundColor, R.color.ui_white);
            imgLeftShow = a.getBoolean(R.styleable.TemplateTitleBar_leftImgShow, true);

            // Runs while the fields hold the attribute values just read; the finally block
            // recycles the TypedArray even if setup throws.
            setUpView();

        } finally {
            a.recycle();
        }
    }

    private void setUpView() {
        TextView titleView = findViewById(R.id.title);

        img_life = findViewById(R.id.img_life);
        // INVISIBLE keeps the image's space in the layout, unlike GONE.
        img_life.setVisibility(imgLeftShow ? View.VISIBLE : View.INVISIBLE);

        // A null or empty titleText leaves whatever text the layout defines.
        if (titleText != null && titleText.length() > 0) {
            titleView.setText(titleText);
        }
        LinearLayout titleBack = findViewById(R.id.title_back);
        titleBack.setVisibility(canBack ? View.VISIBLE : View.INVISIBLE);
        TextView txt_back = findViewById(R.id.txt_back);
        if (canBack) {
            txt_back.setText(backText);
            // The default back action casts the context to Activity, so the bar must be inflated
            // with an Activity context whenever canBack is true.
            titleBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity)getContext()).finish();
                }
            });
        }

        //设置字体颜色
        if (textColors != 0) {
            // textColors holds a colour resource id, which is resolved here and applied to the
            // title, the back text and the right text alike.
            titleView.setTextColor(ContextCompat.getColor(getContext(), textColors));
            txt_back.setTextColor(ContextCompat.getColor(getContext(), textColors));
            TextView txt_more2 = findViewById(R.id.txt_more2);
            txt_more2.setTextColor(ContextCompat.getColor(getContext(), textColors));
        }

        //设置背景
        view.setBackgroundResource(bgColor);
    }

    public void setTitleText(String txt) {
        titleText = txt;
        ((TextView) findViewById(R.id.title)).setText(txt);
    }

    /**
     * Changes only the image and the listener, so visibility still follows leftImgShow; a null
     * listener keeps any existing one.
     */
    public void setLifeImg(int resId, OnClickListener l) {
        ImageView btn_left = findViewById(R.id.img_life);
        btn_left.setImageDrawable(getContext().getResources().getDrawable(resId));
        if (l != null)
            btn_left.setOnClickListener(l);
    }

    public void setMoreImgAction(int resId, OnClickListener l) {
        ImageView btn = findViewById(R.id.img_more2);
        // The right image is made visible on each call, whatever the layout set.
        btn.setVisibility(View.VISIBLE);
        btn.setImageDrawable(getContext().getResources().getDrawable(resId));
        if (l != null) {
            btn.setOnClickListener(l);
        }
    }

    private TextView tvMore2;

    public void setMoreTextContextAction(String str, OnClickListener l) {
        tvMore2 = findViewById(R.id.txt_more2);
        tvMore2.setText(str);
        if (l != null) {
            tvMore2.setOnClickListener(l);
        }
    }

    /**
     * 设置右侧字体大小
     *
     * @param size
     */
    public void setMoreTextSize(float size) {
        ((TextView) findViewById(R.id.txt_more2)).setTextSize(size);
    }

    public void setTxtBackContextAction(String str, OnClickListener l) {
        TextView backView = findViewById(R.id.txt_back);
        // Two trailing spaces are appended to the text; the back arrow is hidden and the back
        // container forced visible even if canBack was false.
        backView.setText(str + "  ");
        if (l != null) {
            backView.setOnClickListener(l);
        }
        backView.setVisibility(View.VISIBLE);
        LinearLayout titleBack = findViewById(R.id.title_back);
        titleBack.setVisibility(View.VISIBLE);
        View imgView = findViewById(R.id.img_back);
        imgView.setVisibility(View.GONE);
    }

    /**
     * Ignored when canBack was false in XML; otherwise it replaces the default finish-on-click
     * listener.
     */
    public void setBackListener(OnClickListener l) {
        if (canBack) {
            LinearLayout titleBack = findViewById(R.id.title_back);
            titleBack.setOnClickListener(l);
        }
    }

    public void setRightImage(int resId) {
        ImageView img_more2 = findViewById(R.id.img_more2);
        img_more2.setVisibility(View.VISIBLE);
        img_more2.setImageDrawable(getContext().getResources().getDrawable(resId));
    }
}
