/*
 * Carries a position and a realStart_lenght value, both longs. The constructor sets them together,
 * and getters and setters read or replace them.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class FullScreenPositionEvent implements Serializable{
    public long getPosition() {
        return position;
    }

    public long getRealStart_lenght() {
        return realStart_lenght;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setRealStart_lenght(long realStart_lenght) {
        this.realStart_lenght = realStart_lenght;
    }

    /**
     * There is no no-argument constructor, so both values must be supplied when creating an
     * instance.
     */
    public FullScreenPositionEvent(long position, long realStart_lenght)
    {
        this.position = position;
        this.realStart_lenght = realStart_lenght;
    }
    private long position;
    private long realStart_lenght;
}
