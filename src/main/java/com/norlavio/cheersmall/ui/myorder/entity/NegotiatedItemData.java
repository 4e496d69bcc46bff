/*
 * Plain holder for one entry with a title, a date string, a list of subtitles and a list of image
 * strings. Each getter returns the stored value itself, and each setter replaces it without
 * copying or a null check.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import java.util.List;

public class NegotiatedItemData {

    private String date;
    private List<String> images;
    private List<String> subTitles;
    private String title;

    public String getDate() {
        return date;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getSubTitles() {
        return subTitles;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setSubTitles(List<String> subTitles) {
        this.subTitles = subTitles;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
