/*
 * Reordering the constants changes every ordinal, and both the tool bar and the tests rely on
 * those ordinals.
 */
package model;

/**
 * The frame editor's tools, in toolbar order; FrameEditorActivity switches on the ordinal.
 */
public enum ToolType {
    MANAGE,
    SPEED,
    BACKGROUND,
    TEXT,
    STICKER,
    EFFECTS,
    ADJUSTMENT,
    FRAMES,
    REVERSE
}
