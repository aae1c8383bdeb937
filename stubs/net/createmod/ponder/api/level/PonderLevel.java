// Stand-in.
package net.createmod.ponder.api.level;
import java.util.*;
import java.util.function.*;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.*;

public class PonderLevel extends net.minecraft.world.level.Level {
    public PonderScene scene;

    public static class PonderScene {
        public final PonderLevel level;
        public final List<Object> elements = new ArrayList<>();
        public final List<String> texts = new ArrayList<>();
        private final ResourceLocation id;

        public PonderScene(ResourceLocation id, PonderLevel level) {
            this.id = id;
            this.level = level;
            level.scene = this;
        }

        public String getNamespace() { return id.namespace(); }
        public <T> void forEach(Class<T> type, Consumer<T> action) { elements.stream().filter(type::isInstance).map(type::cast).forEach(action); }
        public void play(BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard) { storyBoard.accept(new SceneBuilder(this), new SceneBuildingUtil()); }
    }
}
