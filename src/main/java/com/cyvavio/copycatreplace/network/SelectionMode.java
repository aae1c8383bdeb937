/*
 * Bulk selection modes. Declaration order sets the ordinals used by scroll cycling and by fromId,
 * and any unknown id falls back to CONNECTED.
 */
package com.cyvavio.copycatreplace.network;

public enum SelectionMode {
    CONNECTED,
    PLANE,
    ALL_TYPES;

    public static SelectionMode fromId(int id) {
        SelectionMode[] modes = values();
        return id >= 0 && id < modes.length ? modes[id] : CONNECTED;
    }
}
