package com.melrevan.widget.cycleview.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jereibaselibrary.image.JRSetImage;

/**
 * 轮播图的一页：一张图片
 */
public class ViewPagerItemFragment extends Fragment {

    public enum scaleType {
        centerCrop(ImageView.ScaleType.CENTER_CROP),
        fitXY(ImageView.ScaleType.FIT_XY),
        fitCenter(ImageView.ScaleType.FIT_CENTER);

        final ImageView.ScaleType type;

        scaleType(ImageView.ScaleType type) {
            this.type = type;
        }
    }

    private static final String KEY_IMAGE = "image";
    private static final String KEY_SCALE_TYPE = "scaleType";

    CycleViewStatePagerAdapter.OnImageClickListener onImageClickListener;

    static ViewPagerItemFragment newInstance(Images image, scaleType type) {
        ViewPagerItemFragment fragment = new ViewPagerItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_IMAGE, image);
        args.putSerializable(KEY_SCALE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        if (args == null) {
            return imageView;
        }
        final Images image = (Images) args.getSerializable(KEY_IMAGE);
        scaleType type = (scaleType) args.getSerializable(KEY_SCALE_TYPE);
        imageView.setScaleType(type == null ? ImageView.ScaleType.CENTER_CROP : type.type);
        String url = image.getUrl();
        if (url != null && url.matches("\\d+")) {
            imageView.setImageResource(Integer.parseInt(url));
        } else {
            JRSetImage.setNetWorkImage(getContext(), url, imageView);
        }
        imageView.setOnClickListener(v -> {
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(image.getPosition(), image);
            }
        });
        return imageView;
    }
}
