/*
 * Holds an ApiResponse subclass whose nested Data carries a level count, a current task status and
 * a current task level, plus a list of TaskList entries. Each entry has lookVideoTime,
 * lookVideoNum, taskIntegral and taskLevel. Every value is kept as a String, so callers that
 * compare or add these values must parse them first.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class VideoTaskDataReuslt extends ApiResponse {

  private Data data;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  /**
   * Data is a non-static inner class, so each instance is bound to an enclosing
   * VideoTaskDataReuslt instance; TaskList is likewise bound to a Data instance.
   */
  public class Data implements Serializable {
    private String levelNum;//任务等级个数
    private String taskStatus;//当前任务状态
    private String userTaskLevel;//当前任务等级
    /**
     * Nothing here ties this list's size to levelNum or checks that they agree.
     */
    private java.util.List<TaskList> taskList;

    public String getLevelNum() {
      return levelNum;
    }

    public void setLevelNum(String levelNum) {
      this.levelNum = levelNum;
    }

    public String getTaskStatus() {
      return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
      this.taskStatus = taskStatus;
    }

    public String getUserTaskLevel() {
      return userTaskLevel;
    }

    public void setUserTaskLevel(String userTaskLevel) {
      this.userTaskLevel = userTaskLevel;
    }

    public java.util.List<TaskList> getTaskList() {
      return taskList;
    }

    public void setTaskList(java.util.List<TaskList> taskList) {
      this.taskList = taskList;
    }

    public class TaskList implements Serializable {
      private String lookVideoTime;
      private String lookVideoNum;
      private String taskIntegral;
      private String taskLevel;

      public String getLookVideoNum() {
        return lookVideoNum;
      }

      public void setLookVideoNum(String lookVideoNum) {
        this.lookVideoNum = lookVideoNum;
      }

      public String getLookVideoTime() {
        return lookVideoTime;
      }

      public void setLookVideoTime(String lookVideoTime) {
        this.lookVideoTime = lookVideoTime;
      }

      public String getTaskIntegral() {
        return taskIntegral;
      }

      public void setTaskIntegral(String taskIntegral) {
        this.taskIntegral = taskIntegral;
      }

      public String getTaskLevel() {
        return taskLevel;
      }

      public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
      }
    }
  }
}
