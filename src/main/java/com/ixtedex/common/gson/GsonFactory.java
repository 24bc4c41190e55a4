/*
 * Supplies Gson instances for dependency injection by delegating to GsonModule.provideGson().
 * get(), provideInstance() and the static provideInstance(module) all lead to provideGson(module),
 * and create(module) binds a factory to one module.
 */
package com.ixtedex.common.gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance();
  }

  public Gson provideInstance() {
    return provideInstance(module);
  }

  public static Gson provideInstance(GsonModule module) {
    return provideGson(module);
  }

  public static Gson provideGson(GsonModule module) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null Gson. The module is asked again on every get().
    return Preconditions.checkNotNull(module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonFactory create(GsonModule module) {
    return new GsonFactory(module);
  }
}
