/*
 * Declares the hook other code registers on to veto a material edit by a player at a block
 * position and hit for a given operation. The combined event asks the listeners in turn and allows
 * the edit only if none refuses.
 */
package com.cyvavio.copycatreplace.api;

import com.cyvavio.copycatreplace.service.MaterialEditPermission;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

@FunctionalInterface
public interface MaterialEditPermissionCallback {
    boolean mayEdit(class_3222 player, class_3218 level, class_2338 pos, class_3965 hit, MaterialEditPermission.Operation operation);

    Event<MaterialEditPermissionCallback> EVENT = EventFactory.createArrayBacked(MaterialEditPermissionCallback.class,
            listeners -> (player, level, pos, hit, operation) -> {
                for (MaterialEditPermissionCallback listener : listeners) {
                    // The first refusal stops the loop, so later listeners are not asked; with no
                    // listeners registered the event allows the edit.
                    if (!listener.mayEdit(player, level, pos, hit, operation)) return false;
                }
                return true;
            });
}
