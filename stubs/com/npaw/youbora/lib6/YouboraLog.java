// Stand-in for com.npaw.youbora.lib6.YouboraLog (the Youbora plugin's log level, not served):
// keeps the level that the app sets; there is no plugin here to log.
package com.npaw.youbora.lib6;

public final class YouboraLog {
    public enum Level { SILENT, DEBUG }

    private static Level debugLevel = Level.SILENT;

    private YouboraLog() {
    }

    public static void setDebugLevel(Level level) {
        debugLevel = level;
    }
}
