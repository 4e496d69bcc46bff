/*
 * Serializable marker type with no fields.
 */
package com.norlavio.cheersmall.ui.login.entity;

import java.io.Serializable;

public class GiftResult implements Serializable {
}
