/*
 * Holds the app's custom permission names as string constants in one nested class, so code can
 * refer to each permission without repeating its literal.
 */
package com.norlavio.cheersmall;

public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE = "com.norlavio.cheersmall.permission.C2D_MESSAGE";
      public static final String JPUSH_MESSAGE = "com.norlavio.cheersmall.permission.JPUSH_MESSAGE";
      /**
       * Unlike the other names, this one has a push segment before permission in its prefix.
       */
      public static final String MESSAGE = "com.norlavio.cheersmall.push.permission.MESSAGE";
      public static final String MIPUSH_RECEIVE = "com.norlavio.cheersmall.permission.MIPUSH_RECEIVE";
      public static final String PROCESS_PUSH_MSG = "com.norlavio.cheersmall.permission.PROCESS_PUSH_MSG";
      public static final String PUSH_PROVIDER = "com.norlavio.cheersmall.permission.PUSH_PROVIDER";
      public static final String PUSH_WRITE_PROVIDER = "com.norlavio.cheersmall.permission.PUSH_WRITE_PROVIDER";
   }
}
