package com.ixtedex.video.subtitles.presets.colors

/**
 * The colours a subtitle preset can take for its text, background and outline.
 */
enum class PresetColor(val color: Int) {
    TRANSPARENT(0x00000000),
    WHITE(-0x1),
    BLACK(-0x1000000),
    YELLOW(-0x100),
    RED(-0x10000),
    GREEN(-0xff0100),
    BLUE(-0xffff01),
    CYAN(-0xff0001),
    MAGENTA(-0xff01)
}
