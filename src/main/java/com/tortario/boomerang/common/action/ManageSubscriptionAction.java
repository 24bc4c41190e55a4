/*
 * Holds the display text for a manage-subscription action in a public, mutable field.
 */
package com.tortario.boomerang.common.action;

public class ManageSubscriptionAction {
    public String text;

    public ManageSubscriptionAction(String text) {

        this.text = text;
    }
}
