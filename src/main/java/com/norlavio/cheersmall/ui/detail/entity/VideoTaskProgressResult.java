/*
 * Pairs a video_id with a look_lenght value, both Strings, in a Serializable holder. The only
 * constructor takes both values, and the setters let either be replaced later.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class VideoTaskProgressResult implements Serializable {

  private String video_id;
  private String look_lenght;

  public VideoTaskProgressResult(String video_id, String look_lenght) {
    this.video_id = video_id;
    this.look_lenght = look_lenght;
  }

  public String getLook_lenght() {
    return look_lenght;
  }

  public void setLook_lenght(String look_lenght) {
    this.look_lenght = look_lenght;
  }

  public String getVideo_id() {
    return video_id;
  }

  public void setVideo_id(String video_id) {
    this.video_id = video_id;
  }
}
