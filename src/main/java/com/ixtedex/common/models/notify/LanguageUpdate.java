/*
 * Carries a single language code and renders it as "language = " followed by the code.
 */
package com.ixtedex.common.models.notify;

public class LanguageUpdate {
    public String language;

    private LanguageUpdate() {
    }

    public LanguageUpdate(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return "language = " + language;
    }
}
