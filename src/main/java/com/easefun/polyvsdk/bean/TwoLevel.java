/*
 * Holds one second-level directory: its name, a select flag and the KnowledgeOfListing items under
 * it. OneLevel keeps a list of these.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TwoLevel  implements Serializable {
    /**
     * 序列化ID
     *
     */
    private static final long serialVersionUID = 5645722825370217195L;

    private boolean select;
    private String twoLevelDirectory;
    /**
     * Starts empty, and the getter returns this same list, so items added through it stay in this
     * directory. setKnowledgeOfListing swaps in the caller's list.
     */
    private ArrayList<KnowledgeOfListing> knowledgeOfListing = new ArrayList<>();


    public ArrayList<KnowledgeOfListing> getKnowledgeOfListing() {
        return knowledgeOfListing;
    }

    public String getTwoLevelDirectory() {
        return twoLevelDirectory;
    }

    public boolean isSelect() {
        return select;
    }

    public void setKnowledgeOfListing(ArrayList<KnowledgeOfListing> knowledgeOfListing) {
        this.knowledgeOfListing = knowledgeOfListing;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTwoLevelDirectory(String twoLevelDirectory) {
        this.twoLevelDirectory = twoLevelDirectory;
    }
}
