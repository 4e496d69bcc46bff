/*
 * Pairs a seconds count with an isDisPlay flag. The one constructor sets both, and setters can
 * change them later.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class ProductPoPou implements Serializable{
    private int seconds;

    private boolean isDisPlay;

    /**
     * Both values must be given at construction, since there is no no-argument constructor.
     */
    public ProductPoPou(int seconds,boolean isDisPlay) {
        this.seconds = seconds;
        this.isDisPlay =isDisPlay;

    }

    public int getSeconds() {
        return seconds;
    }

    public boolean isDisPlay() {
        return isDisPlay;
    }

    public void setDisPlay(boolean disPlay) {
        isDisPlay = disPlay;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
