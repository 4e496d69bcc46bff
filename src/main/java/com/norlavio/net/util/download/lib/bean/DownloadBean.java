package com.norlavio.net.util.download.lib.bean;

import java.io.Serializable;

/**
 * What to download; a null folder or fileName leaves the choice to the download task.
 */
public class DownloadBean implements Serializable {
    public String url;
    public String name;
    public String folder;
    public String fileName;
    public int priority;
}
