// Stand-in.
package net.createmod.ponder.api.registration;
import java.util.*;
import java.util.function.*;
import net.createmod.ponder.api.scene.*;

public class PonderSceneRegistrationHelper<T> {
    public final Map<T, Map<String, BiConsumer<SceneBuilder, SceneBuildingUtil>>> storyBoards = new HashMap<>();
    private List<T> components;

    @SafeVarargs
    public final PonderSceneRegistrationHelper<T> forComponents(T... components) { this.components = List.of(components); return this; }

    public PonderSceneRegistrationHelper<T> addStoryBoard(String schematic, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard) {
        components.forEach(component -> storyBoards.computeIfAbsent(component, key -> new HashMap<>()).put(schematic, storyBoard));
        return this;
    }
}
