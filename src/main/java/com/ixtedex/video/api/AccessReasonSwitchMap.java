/*
 * Maps each listed AccessReason constant's ordinal to a case number from 1 to 3, so a switch can
 * branch on an int; slots for unlisted constants stay 0.
 */
package com.ixtedex.video.api;

import com.ixtedex.common.access.AccessReason;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16})
public final class AccessReasonSwitchMap {
    // Sized to the enum's constant count, so every ordinal is a valid index.
    public static final int[] $SwitchMap$com$ixtedex$common$access$AccessReason = new int[AccessReason.values().length];

    static {
        $SwitchMap$com$ixtedex$common$access$AccessReason[AccessReason.NEEDS_PREMIUM.ordinal()] = 1;
        $SwitchMap$com$ixtedex$common$access$AccessReason[AccessReason.NEEDS_REGISTRATION.ordinal()] = 2;
        $SwitchMap$com$ixtedex$common$access$AccessReason[AccessReason.NO_ACCESS.ordinal()] = 3;
    }
}
