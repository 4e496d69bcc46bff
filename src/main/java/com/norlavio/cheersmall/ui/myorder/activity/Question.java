/*
 * Declares an empty Question type with no fields or methods.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

public class Question {
}
