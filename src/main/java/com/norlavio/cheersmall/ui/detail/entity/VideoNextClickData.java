/*
 * Serializable marker type with no fields, so its instances carry no data.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class VideoNextClickData implements Serializable {
}
