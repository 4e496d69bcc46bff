/*
 * Turns a JSON object into a serializable value with seven public fields, reading each key on its
 * own through GsonUtil. getFromJson is the only filler shown here, and toString renders every
 * field, with the string fields wrapped in single quotes.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.util.GsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class GameLiveSeiInfo implements Serializable {
    public String questionId;
    public String index;
    public String first;
    public String last;
    public String type;
    /**
     * The only numeric field, and it is read with GsonUtil.getInt; index, first and last stay
     * strings even when they look like numbers.
     */
    public int showTime;
    public String nextQuestionId;

    /**
     * Returns null only when data is null. Otherwise it builds a new object and fills all seven
     * fields, so any absent key gets whatever GsonUtil returns for it.
     */
    public static GameLiveSeiInfo getFromJson(JSONObject data) {
        if (data == null) {
            return null;
        }

        GameLiveSeiInfo object = new GameLiveSeiInfo();
        object.questionId = GsonUtil.getString(data, "questionId");
        object.type = GsonUtil.getString(data, "type");
        object.showTime = GsonUtil.getInt(data, "showTime");
        object.nextQuestionId = GsonUtil.getString(data, "nextQuestionId");
        object.index = GsonUtil.getString(data, "index");
        object.first = GsonUtil.getString(data, "first");
        object.last = GsonUtil.getString(data, "last");
        return object;
    }

    @Override
    public String toString() {
        // A null string field prints as the text null inside its quotes, for example
        // questionId='null'.
        return "GameLiveSeiInfo{" +
                "questionId='" + questionId + '\'' +
                ", index='" + index + '\'' +
                ", first='" + first + '\'' +
                ", last='" + last + '\'' +
                ", type='" + type + '\'' +
                ", showTime=" + showTime +
                ", nextQuestionId='" + nextQuestionId + '\'' +
                '}';
    }
}
