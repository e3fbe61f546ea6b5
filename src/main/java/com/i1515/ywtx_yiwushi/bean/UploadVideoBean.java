/*
 * Holds the two URLs of an upload result, an image URL and a video URL. They sit at the top level
 * instead of under a content object.
 */
package com.i1515.ywtx_yiwushi.bean;

public class UploadVideoBean extends IsCommitSucceed {
    private String imgUrl;
    private String videoUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
