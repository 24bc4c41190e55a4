/*
 * Fills three dependency fields of an EditorialCollectionsFragment: the card config, the
 * card-click config and the asset builder. Each static setter assigns its argument as is, with no
 * checks, so the calls can run in any order and a null leaves its field null.
 */
package com.tortario.androidtv.collections;

import com.ixtedex.common.images.PredictiveAssetBuilder;
import com.tortario.androidtv.cardpresenter.CardClickedConfig;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;

public final class CollectionsMembersInjector {
  public static void setCardConfig(EditorialCollectionsFragment instance, CardPresenterConfig cardConfig) {
    instance.cardConfig = cardConfig;
  }

  public static void setNavigator(EditorialCollectionsFragment instance,
      CardClickedConfig navigator) {
    instance.cardClickedConfig = navigator;
  }

  public static void setEventBus(EditorialCollectionsFragment instance, PredictiveAssetBuilder eventBus) {
    instance.assetBuilder = eventBus;
  }
}
