// Stand-in for UMeng Share (com.umeng.socialize): a web page to share.
package com.umeng.socialize.media;

public class UMWeb {

    private final String mUrl;
    private final String mTitle;
    private final String mDescription;
    private final UMImage mThumb;

    /**
     * Every field is fixed at construction here, while UMeng's UMWeb also has a URL-only
     * constructor and setters.
     */
    public UMWeb(String url, String title, String description, UMImage thumb) {
        mUrl = url;
        mTitle = title;
        mDescription = description;
        mThumb = thumb;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public UMImage getThumbImage() {
        return mThumb;
    }
}
