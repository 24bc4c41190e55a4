package com.ixtedex.common.extensions;

import org.a.a.e.p;
import org.a.a.e.q;

public class FormatHolder {

  /**
   * Built once at class load and shared by every caller.
   */
  public static final p FORMAT = new q()
      .a(2)
      .h()
      .d(":")
      .c()
      .i()
      .a(":")
      .c()
      .j()
      .a();


}
