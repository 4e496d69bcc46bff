/*
 * Declares an empty serializable entity type that carries no fields or behaviour.
 */
package com.norlavio.cheersmall.ui.smallvideo.entity;

import java.io.Serializable;

public class SmallTakePost implements Serializable {
}
