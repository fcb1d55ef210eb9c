/*
 * Holds one top-level directory: its name, a select flag, the KnowledgeOfListing items directly
 * under it, and its TwoLevel subdirectories, each of which holds its own items.
 */
package com.easefun.polyvsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OneLevel  implements Serializable {
    /**
     * 序列化ID
     *
     */
    private static final long serialVersionUID = -5644109055968439120L;

    private boolean select;
    private String oneLevelDirectory;
    /**
     * Both lists start empty, not null. The getters return the lists themselves, so callers fill
     * them in place. The setters replace them with the caller's list, and a null passed there
     * comes back from the getter.
     */
    private ArrayList<KnowledgeOfListing> knowledgeOfListing = new ArrayList<>();
    private ArrayList<TwoLevel> twoLevel = new ArrayList<>();


    public ArrayList<KnowledgeOfListing> getKnowledgeOfListing() {
        return knowledgeOfListing;
    }

    public String getOneLevelDirectory() {
        return oneLevelDirectory;
    }

    public ArrayList<TwoLevel> getTwoLevel() {
        return twoLevel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setKnowledgeOfListing(ArrayList<KnowledgeOfListing> knowledgeOfListing) {
        this.knowledgeOfListing = knowledgeOfListing;
    }

    public void setOneLevelDirectory(String oneLevelDirectory) {
        this.oneLevelDirectory = oneLevelDirectory;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTwoLevel(ArrayList<TwoLevel> twoLevel) {
        this.twoLevel = twoLevel;
    }
}
