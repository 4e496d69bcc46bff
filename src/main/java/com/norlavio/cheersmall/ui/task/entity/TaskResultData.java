/*
 * Response model on ApiResponse whose data holds a single int, content.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

public class TaskResultData extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Primitive, so it reads 0 when never set and is never null.
         */
        private int content;

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }
    }
}
