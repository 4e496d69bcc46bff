/*
 * Describes one category node with display fields and an optional list of child categories, all
 * passed through plain accessors with no checks. Nesting stops at two levels. A CategoryBean owns
 * a list of CategorySubBean entries, and CategorySubBean has the same fields without message and
 * child, so it cannot nest further. Unlike ArticleBean, neither class implements Serializable.
 */
package com.norlavio.cheersmall.ui.search.entity;

import java.util.List;

public class CategoryBean {

    private String cateid;
    private String name;
    /**
     * Kept as a String, so any comparison of levels is textual unless the caller parses it, for
     * example "10" sorts before "9".
     */
    private String level;
    private String thumb;
    private String advurl;
    private String advimg;
    private String cateurl;
    /**
     * Exists only on the top-level bean; CategorySubBean has no counterpart field.
     */
    private String message;
    /**
     * Holds the list reference as given and is null when never set, so code that iterates
     * getChild() must check for null first.
     */
    private List<CategorySubBean> child;

    public String getAdvimg() {
        return advimg;
    }

    public String getAdvurl() {
        return advurl;
    }

    public String getCateid() {
        return cateid;
    }

    public String getCateurl() {
        return cateurl;
    }

    public List<CategorySubBean> getChild() {
        return child;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setAdvimg(String advimg) {
        this.advimg = advimg;
    }

    public void setAdvurl(String advurl) {
        this.advurl = advurl;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCateurl(String cateurl) {
        this.cateurl = cateurl;
    }

    public void setChild(List<CategorySubBean> child) {
        this.child = child;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Static, so it can be built without a CategoryBean instance and holds no link back to its
     * parent. The parent relation exists only through the parent's child list.
     */
    public static class CategorySubBean {
        private String cateid;
        private String name;
        private String level;
        private String thumb;
        private String advurl;
        private String advimg;
        private String cateurl;

        public String getAdvimg() {
            return advimg;
        }

        public String getAdvurl() {
            return advurl;
        }

        public String getCateid() {
            return cateid;
        }

        public String getCateurl() {
            return cateurl;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setAdvimg(String advimg) {
            this.advimg = advimg;
        }

        public void setAdvurl(String advurl) {
            this.advurl = advurl;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public void setCateurl(String cateurl) {
            this.cateurl = cateurl;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
