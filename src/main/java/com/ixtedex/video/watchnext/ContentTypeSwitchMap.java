/*
 * A table indexed by ContainerType ordinal: COLLECTION maps to 1, SERIES to 2, and every other
 * constant keeps the array default of 0.
 */
package com.ixtedex.video.watchnext;

import com.ixtedex.common.logging.ContainerType;

public final class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixtedex$common$content$ContentType = new int[ContainerType.values().length];

    static {
        $SwitchMap$com$ixtedex$common$content$ContentType[ContainerType.COLLECTION.ordinal()] = 1;
        $SwitchMap$com$ixtedex$common$content$ContentType[ContainerType.SERIES.ordinal()] = 2;
    }
}
