/*
 * Holds two strings for one task detail, an action and a detail text, with plain getters and
 * setters and no checks; unset fields stay null.
 */
package com.norlavio.cheersmall.ui.task.entity;

/**
 * description: 任务详情
 */
public class TaskDetail {
    private String taskAction;
    private String taskDetail;


    public String getTaskAction() {
        return taskAction;
    }

    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskAction(String taskAction) {
        this.taskAction = taskAction;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }
}
