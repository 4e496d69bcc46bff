/*
 * Serializable holder of ten string fields grouped by article_, content_ and module_ prefixes,
 * with plain accessors and a toString that prints only part of the state.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class NoReasonInfo implements Serializable {

    /**
     * Any field may be null until it is set; the class never fills in defaults.
     */
    private String article_author_shield;
    private String article_bad;
    private String article_repeat;
    private String content_author_shield;
    private String content_bad;
    private String content_nointerest_tag;
    private String content_repeat;
    private String module_bad;
    private String module_nointerest;
    private String module_repeat;

    public String getArticle_author_shield() {
        return article_author_shield;
    }

    public String getArticle_bad() {
        return article_bad;
    }

    public String getArticle_repeat() {
        return article_repeat;
    }

    public String getContent_author_shield() {
        return content_author_shield;
    }

    public String getContent_bad() {
        return content_bad;
    }

    public String getContent_nointerest_tag() {
        return content_nointerest_tag;
    }

    public String getContent_repeat() {
        return content_repeat;
    }

    public String getModule_bad() {
        return module_bad;
    }

    public String getModule_nointerest() {
        return module_nointerest;
    }

    public String getModule_repeat() {
        return module_repeat;
    }

    /**
     * Setters store the value as given, with no trimming or null check.
     */
    public void setArticle_author_shield(String article_author_shield) {
        this.article_author_shield = article_author_shield;
    }

    public void setArticle_bad(String article_bad) {
        this.article_bad = article_bad;
    }

    public void setArticle_repeat(String article_repeat) {
        this.article_repeat = article_repeat;
    }

    public void setContent_author_shield(String content_author_shield) {
        this.content_author_shield = content_author_shield;
    }

    public void setContent_bad(String content_bad) {
        this.content_bad = content_bad;
    }

    public void setContent_nointerest_tag(String content_nointerest_tag) {
        this.content_nointerest_tag = content_nointerest_tag;
    }

    public void setContent_repeat(String content_repeat) {
        this.content_repeat = content_repeat;
    }

    public void setModule_bad(String module_bad) {
        this.module_bad = module_bad;
    }

    public void setModule_nointerest(String module_nointerest) {
        this.module_nointerest = module_nointerest;
    }

    public void setModule_repeat(String module_repeat) {
        this.module_repeat = module_repeat;
    }

    /**
     * Prints only five fields, in this order: module_repeat, content_author_shield,
     * content_nointerest_tag, content_bad and module_nointerest. The three article_ fields,
     * content_repeat and module_bad never appear, so two objects that differ only in those fields
     * print identically.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an empty instance prints
        // NoReasonInfo{module_repeat='null', content_author_shield='null', ...}, with quotes
        // around the word.
        return "NoReasonInfo{" +
                "module_repeat='" + module_repeat + '\'' +
                ", content_author_shield='" + content_author_shield + '\'' +
                ", content_nointerest_tag='" + content_nointerest_tag + '\'' +
                ", content_bad='" + content_bad + '\'' +
                ", module_nointerest='" + module_nointerest + '\'' +
                '}';
    }
}
