/*
 * Describes one downloadable media item: its vid, duration, size, bitrate, title, course fields,
 * images, status flags and end time. It also holds the progress counters percent and total, which
 * the setters update. Both constructors set the same fields; the shorter one passes fileType 0.
 * Items compare by sortedKeys, so a list of them can be sorted once every item has a key. A
 * TaskDataList can hold one of these to tie a task to its download.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;

public class PolyvDownloadInfo implements Serializable ,Comparable<PolyvDownloadInfo>{
    private String vid;
    private String duration;
    private long filesize;
    private int bitrate;
    private String title;
    /**
     * Neither constructor sets percent or total. Both start at 0 and change only through
     * setPercent and setTotal.
     */
    private long percent;// 已完成
    private int status ;// 是否开始下载
    private long total;
    private int fileType ;//0 音频1 视频
    private int newdown; //0 不需要下载，1 开始下载 本次任务
    private String kechengImage;
    private String firstImage;
    private String kechengtitle;
    private int kechengid;
    /**
     * Starts false; no constructor sets it.
     */
    private boolean select;
    /**
     * A boxed Integer, so it starts null until setSortedKeys is called, and compareTo needs it set
     * on both items.
     */
    private Integer sortedKeys;
    private int isInvalid;
    private String endTime;


    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title,  String kechengtitle,String firstImage,int newdown,int status,String vinImage,int kechengid, int isInvalid, String endTime){
        // Delegates with fileType fixed at 0, so callers that leave out the file type always get
        // the 0 case.
        this(vid, duration, filesize, bitrate, title,0, kechengtitle,  firstImage, newdown, status, vinImage, kechengid, isInvalid, endTime);
    }
    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title, int fileType, String kechengtitle,String firstImage,int newdown,int status,String vinImage,int kechengid, int isInvalid, String endTime){
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.fileType = fileType;
        this.kechengtitle = kechengtitle;
        this.firstImage = firstImage;
        this.newdown = newdown;
        this.status = status;
        // The vinImage argument is stored as kechengImage, so getKechengImage returns whatever was
        // passed in that slot.
        this.kechengImage = vinImage;
        this.kechengid = kechengid;
        this.isInvalid = isInvalid;
        this.endTime = endTime;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public long getPercent() {
        return percent;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }
    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    /**
     * 下载状态
     */
    public int getStatus(){
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotal(){
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
    public int getFileType(){
        return fileType;
    }
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getKechengtitle() {
        return kechengtitle;
    }

    public void setKechengtitle(String kechengtitle) {
        this.kechengtitle = kechengtitle;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public int getNewdown() {
        return newdown;
    }

    public void setNewdown(int newdown) {
        this.newdown = newdown;
    }

    public String getKechengImage() {
        return kechengImage;
    }

    public void setKechengImage(String kechengImage) {
        this.kechengImage = kechengImage;
    }


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getKechengid() {
        return kechengid;
    }

    public void setKechengid(int kechengid) {
        this.kechengid = kechengid;
    }

    @Override
    public String toString() {
        // Includes only vid, duration, filesize, bitrate, title, percent, total and fileType. The
        // course, status, image, invalid and end-time fields do not appear.
        return "TorlevoDownloadInfo{" +
                "vid='" + vid + '\'' +
                ", duration='" + duration + '\'' +
                ", filesize=" + filesize +
                ", bitrate=" + bitrate +
                ", title='" + title + '\'' +
                ", percent=" + percent +
                ", total=" + total +
                ", fileType=" + fileType +
                '}';
    }

    public Integer getSortedKeys() {
        return sortedKeys;
    }

    public void setSortedKeys(Integer sortedKeys) {
        this.sortedKeys = sortedKeys;
    }

    @Override
    public int compareTo(PolyvDownloadInfo o) {
        // Orders items ascending by sortedKeys. For example, keys 3 and 5 give a negative result,
        // so the item with 3 sorts first. A null key on this item throws NullPointerException, and
        // Integer.compareTo also throws when the other item's key is null.
        return sortedKeys.compareTo(o.getSortedKeys());
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
