/*
 * Assigns the bootstrap presenter and view layer straight into BootstrapActivity fields, so those
 * fields must be visible from this package.
 */
package com.soltanex.android.tv.bootstrap;

public final class BootstrapActivityInjector {
  public static void injectSessionManager(BootstrapActivity target, BootstrapPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectNavigator(BootstrapActivity target, BootstrapViewLayerImpl viewLayerImpl) {
    target.viewLayerImpl = viewLayerImpl;
  }
}
