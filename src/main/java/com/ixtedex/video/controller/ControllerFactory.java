/*
 * Supplies PlayerController instances through Dagger's Factory interface. get and provide both end
 * in newInstance, so each call builds a new controller, while getInstance returns one shared
 * static factory.
 */
package com.ixtedex.video.controller;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<PlayerController> {
  private static final ControllerFactory INSTANCE = new ControllerFactory();

  @Override
  public PlayerController get() {
    return provide();
  }

  public PlayerController provide() {
    return newInstance();
  }

  public static PlayerController newInstance() {
    return new PlayerController();
  }

  public static ControllerFactory getInstance() {
    return INSTANCE;
  }
}
