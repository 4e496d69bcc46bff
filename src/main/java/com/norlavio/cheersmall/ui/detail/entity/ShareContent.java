/*
 * Serializable class with no fields or methods of its own.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class ShareContent implements Serializable {
}
