/*
 * Static helpers assign a view model or event handler directly to an AgeGateActivity's fields with
 * no checks, so a null is stored as given.
 */
package com.soltanex.android.tv.gates;

public final class AgeGateActivityBinder {

    public static void setViewModel(AgeGateActivity activity, AgeGateViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void setListener(AgeGateActivity activity, AgeGateEventHandler eventHandler) {
        activity.eventHandler = eventHandler;
    }
}
