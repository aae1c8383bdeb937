// Stand-in.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.resources.model.*;

public abstract class ModelEvent extends net.neoforged.bus.api.Event {
    public static class ModifyBakingResult extends ModelEvent {
        /**
         * Plain string keys here; NeoForge keys models by model resource location.
         */
        private final Map<String, BakedModel> models;

        public ModifyBakingResult(Map<String, BakedModel> models) { this.models = models; }
        public Map<String, BakedModel> getModels() { return models; }
    }
}
