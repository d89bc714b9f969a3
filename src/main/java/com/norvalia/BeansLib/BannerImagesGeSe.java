package com.norvalia.BeansLib;

/** One home banner: the picture as base64 and the link it opens. */
public class BannerImagesGeSe {
    private String imagebase64;
    private String url;

    public String getImagebase64() {
        return imagebase64;
    }

    public void setImagebase64(String imagebase64) {
        this.imagebase64 = imagebase64;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
