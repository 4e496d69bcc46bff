/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlavio.cheersmall.ui.login;

public class vcxv {
}
