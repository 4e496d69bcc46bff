package com.norlavio.net.util.update.download.core.progress;

import java.io.Serializable;

/**
 * A download's progress under the name the update screen uses; DownloadProgress is the one that
 * carries the values.
 */
public class UpdateProgress implements Serializable {
}
