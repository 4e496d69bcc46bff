/*
 * Response whose data holds a single int content. Because content is a primitive, a Data that is
 * never set reads 0. The data object itself may be null.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * H5 任务状态，content 为 0 时刷新任务进度
 */
public class TaskStatusResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private int content;

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }
    }
}
