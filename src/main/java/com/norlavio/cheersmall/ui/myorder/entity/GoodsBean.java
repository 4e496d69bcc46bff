/*
 * Serializable class with no fields or methods of its own.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import java.io.Serializable;

public class GoodsBean implements Serializable {
}
