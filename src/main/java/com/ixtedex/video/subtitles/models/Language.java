package com.ixtedex.video.subtitles.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * An audio or subtitle language: a display name and a language code (null for subtitles off). It
 * is stored as JSON with Gson.
 */
public class Language implements Parcelable {

    public static final Language ENGLISH = new Language("English", "en");
    public static final Language SPANISH = new Language("Español", "es");
    public static final Language OFF = new Language("Off", null);
    public static final Language DEFAULT = ENGLISH;
    public static final Language DEFAULT_LANGUAGE = ENGLISH;
    public static final Language DEFAULT_SUBTITLE_LANGUAGE = OFF;

    private final String name;
    @Nullable
    public final String code;

    public Language(String name, @Nullable String code) {
        this.name = name;
        this.code = code;
    }

    public static Language of(String name, @Nullable String code) {
        return new Language(name, code);
    }

    public static Language build(String name, @Nullable String code) {
        return new Language(name, code);
    }

    public static Language fromLanguageCode(String code) {
        return new Language(new Locale(code).getDisplayLanguage(), code);
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String code() {
        return code;
    }

    @Nullable
    public String getLanguageTag() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Language)) {
            return false;
        }
        Language other = (Language) o;
        return (code == null ? other.code == null : code.equals(other.code))
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return (code == null ? 0 : code.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel source) {
            return new Language(source.readString(), source.readString());
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
}
