/*
 * Callbacks that report whether an image upload produced an attachment record or failed.
 */
package com.lansatix.housekeeper.widget.upload_image;

import com.ixsaro.base.view.BaseView;

public interface ImageUpLoadView extends BaseView
{
    void uploadImageSuccess(CommAttachmentDetail attachmentDetail);

    void uploadImageFail(String message);
}
