// Stand-in for UMeng Share (com.umeng.socialize): a WeChat mini-program page to share.
package com.umeng.socialize.media;

public class UMMin {

    private final String mUrl;
    private UMImage mThumb;
    private String mTitle;
    private String mDescription;
    private String mPath;
    private String mUserName;

    public UMMin(String url) {
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String toUrl() {
        return mUrl;
    }

    public UMImage getThumbImage() {
        return mThumb;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPath() {
        return mPath;
    }

    public String getUserName() {
        return mUserName;
    }
}
