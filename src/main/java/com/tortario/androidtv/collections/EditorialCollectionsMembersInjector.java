/*
 * Writes a given PredictiveAssetBuilder straight into the assetBuilder field of an
 * EditorialCollectionsActivity, replacing any value already there.
 */
package com.tortario.androidtv.collections;

import com.ixtedex.common.images.PredictiveAssetBuilder;

public final class EditorialCollectionsMembersInjector {
  public static void setCollectionsPresenter(EditorialCollectionsActivity instance,
      PredictiveAssetBuilder collectionsPresenter) {
    instance.assetBuilder = collectionsPresenter;
  }
}
