/*
 * Builds the server config spec holding the single limit on how many Copycats one bulk action may
 * touch: default 64, kept within 1 to 256. SPEC must be built after every define, and the order of
 * the static fields ensures this.
 */
package com.cyvavio.copycatreplace.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CopycatReplaceConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue MAX_CONNECTED_BLOCKS = BUILDER
            .comment("Maximum connected Copycat positions affected by one bulk action (1-256).")
            .defineInRange("max_connected_blocks", 64, 1, 256);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private CopycatReplaceConfig() {
    }
}
