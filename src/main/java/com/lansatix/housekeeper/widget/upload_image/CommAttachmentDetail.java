/*
 * Serializable record of one uploaded file: its id, URL, names, size, type and path. It has only
 * setters, so values put in here leave it only through serialization or reflection.
 */
package com.lansatix.housekeeper.widget.upload_image;

import java.io.Serializable;

/**
 * 上传后的附件信息
 */
public class CommAttachmentDetail implements Serializable {
    /**
     * No getter exists for any field.
     */
    private long attachmentId;
    private String url;
    private String originalName;
    private long fileSize;
    private String fileType;
    private String pathName;
    private String fileName;

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
