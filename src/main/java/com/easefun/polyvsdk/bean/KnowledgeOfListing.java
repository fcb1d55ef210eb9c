/*
 * Holds one knowledge point: its id, the id of its second-level directory, its title and content,
 * the name of its first-level directory, a select flag and a learned marker. It is a plain
 * Serializable record with setters, getters and no logic. OneLevel and TwoLevel keep lists of it.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;

public class KnowledgeOfListing  implements Serializable{
    /**
     * 序列化ID
     *
     */
    private static final long serialVersionUID = 3055160074584301914L;

    private int id;
    /**
     * An id, while oneLevelDirectory below is a name string. The item stores both itself, apart
     * from any OneLevel or TwoLevel list that may contain it.
     */
    private int twoLevelDirectoryId;
    private String title;
    private String directoryContent;
    private boolean select;
    private String oneLevelDirectory;
    /**
     * Plain int that nothing here limits to 0 or 1. A new item reads 0 until setPointInDate is
     * called.
     */
    private int pointInDate;//0学过，1没学过

    public String getDirectoryContent() {
        return directoryContent;
    }

    public int getId() {
        return id;
    }

    public String getOneLevelDirectory() {
        return oneLevelDirectory;
    }

    public int getPointInDate() {
        return pointInDate;
    }

    public String getTitle() {
        return title;
    }

    public int getTwoLevelDirectoryId() {
        return twoLevelDirectoryId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDirectoryContent(String directoryContent) {
        this.directoryContent = directoryContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOneLevelDirectory(String oneLevelDirectory) {
        this.oneLevelDirectory = oneLevelDirectory;
    }

    public void setPointInDate(int pointInDate) {
        this.pointInDate = pointInDate;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwoLevelDirectoryId(int twoLevelDirectoryId) {
        this.twoLevelDirectoryId = twoLevelDirectoryId;
    }
}
