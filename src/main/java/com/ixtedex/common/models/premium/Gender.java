/*
 * Maps each gender to a display string resource and a one-letter API code, and parses codes back
 * into constants.
 */
package com.ixtedex.common.models.premium;

import android.content.Context;

import com.ixtedex.common.StringResources;

public enum Gender {
    UNSPECIFIED (StringResources.string.unspecified  , "N"),
    MALE        (StringResources.string.male         , "M"),
    FEMALE      (StringResources.string.female       , "F");

    private final int resId;
    private final String apiValue;

    Gender(int resId, String apiValue){
        this.resId = resId;
        this.apiValue = apiValue;
    }

    public String stringValue(Context context) {
        return context.getString(this.resId);
    }

    public String apiValue(){
        return apiValue;
    }

    /**
     * Matching ignores case, so "f" gives FEMALE. An unknown code, or null (since
     * equalsIgnoreCase(null) is false), falls back to UNSPECIFIED.
     */
    public static Gender fromGenderCode(String genderCode){
        for (Gender g : Gender.values()){
            if (g.apiValue().equalsIgnoreCase(genderCode)) return g;
        }
        return UNSPECIFIED;
    }
}
