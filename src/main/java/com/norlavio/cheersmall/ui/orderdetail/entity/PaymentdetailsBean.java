/*
 * Serializable class with no fields or methods of its own.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import java.io.Serializable;

public class PaymentdetailsBean implements Serializable {
}
