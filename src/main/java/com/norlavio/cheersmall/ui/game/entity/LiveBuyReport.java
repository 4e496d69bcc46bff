/*
 * Holds two string-to-string maps, live_detail and play_detail. Each map is stored and returned by
 * reference, so any change a caller makes to a map after setting it shows through the getter.
 */
package com.norlavio.cheersmall.ui.game.entity;

import java.util.Map;

public class LiveBuyReport {
    private Map<String, String> live_detail;
    private Map<String, String> play_detail;

    public Map<String, String> getLive_detail() {
        return live_detail;
    }

    public void setLive_detail(Map<String, String> live_detail) {
        this.live_detail = live_detail;
    }

    public Map<String, String> getPlay_detail() {
        return play_detail;
    }

    public void setPlay_detail(Map<String, String> play_detail) {
        this.play_detail = play_detail;
    }
}
