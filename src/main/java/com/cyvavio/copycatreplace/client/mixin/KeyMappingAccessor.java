/*
 * Mixin accessor that exposes the key field of class_304 through a getter; the copycatReplace$
 * prefix keeps the name from clashing with other mixins.
 */
package com.cyvavio.copycatreplace.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public interface KeyMappingAccessor {
    @Accessor("key")
    class_3675.class_306 copycatReplace$getKey();
}
