/*
 * Builds ErrorViewModel instances that take no inputs. One shared factory object is held in a
 * static field and handed out by getInstance, while each get() still constructs a fresh
 * ErrorViewModel.
 */
package com.tortario.androidtv.error;

import dagger.internal.Factory;

public final class ErrorInfoFactory implements Factory<ErrorViewModel> {
  private static final ErrorInfoFactory instance = new ErrorInfoFactory();

  @Override
  public ErrorViewModel get() {
    return provide();
  }

  public ErrorViewModel provide() {
    return createErrorInfo();
  }

  public static ErrorViewModel createErrorInfo() {
    return new ErrorViewModel();
  }

  public static ErrorInfoFactory getInstance() {
    return instance;
  }
}
