/*
 * Shows a long toast from any thread by posting it to the context's main looper, so it appears
 * asynchronously even when called from the main thread.
 */
package com.ixtedex.common.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class Toaster {

    public static void showToast(final Context context, final String message) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
