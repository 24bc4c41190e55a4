/*
 * Writes a given LoadEditorialCollectionsHelper straight into the loadEditorialHelper field of a
 * LoadEditorialCollectionsActivity.
 */
package com.tortario.androidtv.collections.load;

public final class LoadEditorialCollectionsMembersInjector {
  public static void setPresenter(LoadEditorialCollectionsActivity instance,
      LoadEditorialCollectionsHelper presenter) {
    instance.loadEditorialHelper = presenter;
  }
}
