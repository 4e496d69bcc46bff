/*
 * Holds one comment's text, in the field spelled conent, and the name that goes with it.
 */
package com.norlavio.cheersmall.ui.game.entity;

public class Comment {
    private String conent;
    private String name;

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
