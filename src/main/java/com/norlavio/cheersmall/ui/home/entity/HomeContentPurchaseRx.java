/*
 * An empty serializable type with no fields; its instances carry only their class.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class HomeContentPurchaseRx implements Serializable {
}
