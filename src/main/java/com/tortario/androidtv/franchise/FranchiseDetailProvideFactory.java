/*
 * Dagger factory that supplies FranchiseData from the activity's FranchiseModule. get() passes
 * through two static helpers to module.provideFranchiseData() and rejects a null result. Nothing
 * is cached here, so each get() calls the module again.
 */
package com.tortario.androidtv.franchise;

import com.tortario.common.api.api5.FranchiseData;

public final class FranchiseDetailProvideFactory implements dagger.internal.Factory<FranchiseData> {

  private final FranchiseDetailActivity.FranchiseModule module;

  public FranchiseDetailProvideFactory(FranchiseDetailActivity.FranchiseModule module) {
    this.module = module;
  }

  @Override
  public FranchiseData get() {
    return provideFranchiseDetail();
  }

  public FranchiseData provideFranchiseDetail() {
    return provideFranchiseDetailFromModule(module);
  }

  public static FranchiseData provideFranchiseDetailFromModule(FranchiseDetailActivity.FranchiseModule instance) {
    return provideNonNullFranchiseDetail(instance);
  }

  public static FranchiseData provideNonNullFranchiseDetail(FranchiseDetailActivity.FranchiseModule instance) {
    // A null from provideFranchiseData() throws a NullPointerException with this message instead
    // of reaching the injected field.
    return dagger.internal.Preconditions.checkNotNull(instance.provideFranchiseData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
