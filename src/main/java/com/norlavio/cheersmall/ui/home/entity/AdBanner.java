/*
 * A Serializable type that declares no fields of its own.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class AdBanner implements Serializable {
}
