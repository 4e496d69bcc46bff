/*
 * Serializable holder for one UpdateProgress value. The constructor sets it, and the getter and
 * setter read or replace it afterwards.
 */
package com.norlavio.cheersmall.ui.upgrade.entity;

import com.norlavio.net.util.update.download.core.progress.UpdateProgress;

import java.io.Serializable;

public class AppUpdateEvent implements Serializable {
    private UpdateProgress progress;

    public AppUpdateEvent(UpdateProgress appUpdatePB) {
        this.progress = appUpdatePB;
    }

    public UpdateProgress getProgress() {
        return progress;
    }

    public void setProgress(UpdateProgress progress) {
        this.progress = progress;
    }
}
