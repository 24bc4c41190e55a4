package com.soltanex.android.tv.ui.listener;

import android.view.View;

/**
 * A binding's click listener: hands the click on to the binding with the id it was made with.
 */
public final class PositionClickListener implements View.OnClickListener {

  public interface ClickCallback {
    void onItemClicked(int id, View view);
  }

  private final ClickCallback callback;

  private final int id;

  public PositionClickListener(ClickCallback callback, int id) {
    this.callback = callback;
    this.id = id;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClicked(id, view);
  }
}
