/*
 * Callback that receives the result of a guess bet, with every field passed as a string.
 */
package com.norlavio.cheersmall.ui.game;

public interface GuessBallBetListener {
    void onGuessBetResult(String id, String name, String key, String header,
                          String option, String type, String status,String message);
}
