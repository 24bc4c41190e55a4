/*
 * Dagger factory whose get() builds a new ProductSkuSource each time, while create() always
 * returns the one shared factory.
 */
package com.ixtedex.billing.products;

import dagger.internal.Factory;

public final class ProductSkuSourceFactory implements Factory<ProductSkuSource> {
  @Override
  public ProductSkuSource get() {
    return provide();
  }

  public ProductSkuSource provide() {
    return createSource();
  }

  public static ProductSkuSource createSource() {
    return new ProductSkuSource();
  }

  public static ProductSkuSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Holder class: INSTANCE is built on the first call to create(), and JVM class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ProductSkuSourceFactory INSTANCE = new ProductSkuSourceFactory();
  }
}
