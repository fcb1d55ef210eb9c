// Stand-in for the video SDK's running-watermark settings (the SDK is not available): fluent setters, read by the stand-in PLVMarqueeView.
package com.easefun.polyvsdk.marquee.model;

public class PLVMarqueeModel {
    private String userName = "";
    private int fontAlpha = 255;
    private int fontSize = 16;
    private int fontColor = 0xFFFFFFFF;
    private boolean filter;
    private int filterAlpha;
    private int filterColor;
    private int filterBlurX;
    private int filterBlurY;
    private int filterStrength;
    private int setting;
    private int interval;
    private int tweenTime;
    private int lifeTime = 3;
    private int speed;
    private boolean alwaysShowWhenRun;
    private boolean hiddenWhenPause;

    public PLVMarqueeModel setUserName(String userName) { this.userName = userName; return this; }

    public PLVMarqueeModel setFontAlpha(int fontAlpha) { this.fontAlpha = fontAlpha; return this; }

    public PLVMarqueeModel setFontSize(int fontSize) { this.fontSize = fontSize; return this; }

    public PLVMarqueeModel setFontColor(int fontColor) { this.fontColor = fontColor; return this; }

    public PLVMarqueeModel setFilter(boolean filter) { this.filter = filter; return this; }

    public PLVMarqueeModel setFilterAlpha(int filterAlpha) { this.filterAlpha = filterAlpha; return this; }

    public PLVMarqueeModel setFilterColor(int filterColor) { this.filterColor = filterColor; return this; }

    public PLVMarqueeModel setFilterBlurX(int filterBlurX) { this.filterBlurX = filterBlurX; return this; }

    public PLVMarqueeModel setFilterBlurY(int filterBlurY) { this.filterBlurY = filterBlurY; return this; }

    public PLVMarqueeModel setFilterStrength(int filterStrength) { this.filterStrength = filterStrength; return this; }

    public PLVMarqueeModel setSetting(int setting) { this.setting = setting; return this; }

    public PLVMarqueeModel setInterval(int interval) { this.interval = interval; return this; }

    public PLVMarqueeModel setTweenTime(int tweenTime) { this.tweenTime = tweenTime; return this; }

    public PLVMarqueeModel setLifeTime(int lifeTime) { this.lifeTime = lifeTime; return this; }

    public PLVMarqueeModel setSpeed(int speed) { this.speed = speed; return this; }

    public PLVMarqueeModel setAlwaysShowWhenRun(boolean alwaysShowWhenRun) { this.alwaysShowWhenRun = alwaysShowWhenRun; return this; }

    public PLVMarqueeModel setHiddenWhenPause(boolean hiddenWhenPause) { this.hiddenWhenPause = hiddenWhenPause; return this; }

    public String getUserName() { return userName; }

    public int getFontAlpha() { return fontAlpha; }

    public int getFontSize() { return fontSize; }

    public int getFontColor() { return fontColor; }

    /** Seconds the text stays at one place. */
    public int getLifeTime() { return lifeTime; }
}
