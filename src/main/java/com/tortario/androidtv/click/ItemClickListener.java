/*
 * Passes a view click on to a callback together with a position fixed when the listener is built,
 * so one callback can serve many rows.
 */
package com.tortario.androidtv.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	final int position;
	final OnItemClickCallback callback;

	public interface OnItemClickCallback {
		void onItemClick(int position, View view);
	}

	public ItemClickListener(OnItemClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		callback.onItemClick(position, v);
	}
}
