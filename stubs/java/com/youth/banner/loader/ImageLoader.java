// Stand-in for youth Banner 1.4's ImageLoader (not served by any registry; the served 2.x has another API): written
// from the callers (GlideImageLoader, Banner). Puts one banner image into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
