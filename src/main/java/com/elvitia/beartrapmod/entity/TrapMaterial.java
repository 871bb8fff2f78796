package com.elvitia.beartrapmod.entity;

/**
 * Saved by name, synced by ordinal. The switches in ElviTiaEntity must cover every constant.
 */
public enum TrapMaterial {
    IRON,
    GOLD,
    DIAMOND,
    NETHERITE
}
