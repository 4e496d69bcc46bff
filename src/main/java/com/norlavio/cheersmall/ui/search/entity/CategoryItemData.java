package com.norlavio.cheersmall.ui.search.entity;

/**
 * Flat category entry combining a type code, identity and level with thumbnail, category URL and
 * adv image and URL fields. Every field but type is a string.
 */
public class CategoryItemData {
    /**
     * An int, unlike the string fields, and 0 when unset, so callers branching on type see 0 for
     * missing data.
     */
    private int type;
    private String id;
    private String name;
    private String thumb;
    /**
     * A string, so comparing levels numerically requires parsing.
     */
    private String level;
    /**
     * This and the adv fields may be null when an entry lacks them.
     */
    private String cateurl;
    private String advurl;
    private String advimg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCateurl() {
        return cateurl;
    }

    public void setCateurl(String cateurl) {
        this.cateurl = cateurl;
    }

    public String getAdvurl() {
        return advurl;
    }

    public void setAdvurl(String advurl) {
        this.advurl = advurl;
    }

    public String getAdvimg() {
        return advimg;
    }

    public void setAdvimg(String advimg) {
        this.advimg = advimg;
    }
}
