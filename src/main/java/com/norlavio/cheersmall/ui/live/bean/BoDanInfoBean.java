/*
 * Serializable holder for playlist info: the outer object wraps one BoDanInfo, whose tags list
 * holds Tags carrying only a name. Neither boDanInfo nor tags has a setter, so their getters
 * return null until the fields are assigned some other way.
 */
package com.norlavio.cheersmall.ui.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 播单信息
 */
public class BoDanInfoBean implements Serializable {
    private BoDanInfo boDanInfo;

    public BoDanInfo getBoDanInfo() {
        return boDanInfo;
    }

    public static class BoDanInfo implements Serializable {
        private List<Tags> tags;

        public List<Tags> getTags() {
            return tags;
        }

        public static class Tags implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
