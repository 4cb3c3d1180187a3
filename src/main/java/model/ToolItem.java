/*
 * Immutable value object: the constructor sets the label, the icon and the tool once, and nothing
 * changes them afterwards.
 */
package model;

/**
 * One entry of the editor's toolbar: its label, its icon and the tool it selects.
 */
public final class ToolItem {
    public final String name;
    public final int iconRes;
    public final ToolType type;

    public ToolItem(String name, int iconRes, ToolType type) {
        this.name = name;
        this.iconRes = iconRes;
        this.type = type;
    }
}
