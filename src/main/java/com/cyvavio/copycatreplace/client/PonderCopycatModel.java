/*
 * Wraps every baked Copycat model while models are baked. Inside Ponder levels whose scene
 * namespace is copycat_replace, the wrapper takes model data from the Copycat block entity instead
 * of using the data passed in. Everywhere else the data is forwarded unchanged.
 */
package com.cyvavio.copycatreplace.client;

import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;
import com.simibubi.create.content.decoration.copycat.CopycatModel;

import net.createmod.ponder.api.level.PonderLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;

/**
 * Wraps Copycat models so that, inside this addon's Ponder scenes, model data
 * is read directly from the Copycat block entity.
 */
@EventBusSubscriber(modid = "copycat_replace", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class PonderCopycatModel extends BakedModelWrapper<BakedModel> {
    private PonderCopycatModel(BakedModel original) {
        super(original);
    }

    @SubscribeEvent
    public static void wrap(ModelEvent.ModifyBakingResult event) {
        // Every baked model is visited once. Only CopycatModel instances are wrapped, and all
        // other entries stay as they are.
        event.getModels().replaceAll((location, model) ->
                model instanceof CopycatModel ? new PonderCopycatModel(model) : model);
    }

    @Override
    public ModelData getModelData(BlockAndTintGetter level, BlockPos position, BlockState state, ModelData data) {
        // All four conditions must hold. The scene null check comes before the namespace is read,
        // and a position with no Copycat block entity keeps the incoming data.
        if (level instanceof PonderLevel ponderLevel
                && ponderLevel.scene != null
                && "copycat_replace".equals(ponderLevel.scene.getNamespace())
                && level.getBlockEntity(position) instanceof CopycatBlockEntity copycat) {
            data = copycat.getModelData();
        }
        // The call always goes to the wrapped model, whether data was replaced or not.
        return originalModel.getModelData(level, position, state, data);
    }
}
