// Stand-in.
package net.createmod.ponder.api.scene;
import java.util.function.*;
import net.createmod.ponder.api.element.*;
import net.createmod.ponder.api.level.PonderLevel.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class SceneBuilder {
    private final PonderScene scene;

    public SceneBuilder(PonderScene scene) { this.scene = scene; }
    public void title(Object... args) {}
    public void configureBasePlate(Object... args) {}
    public void showBasePlate() {}
    public void idle(Object... args) {}
    public void markAsFinished() {}
    /**
     * Runs the instruction at once, not during playback as in Ponder.
     */
    public void addInstruction(Consumer<PonderScene> instruction) { instruction.accept(scene); }
    public SceneBuilder world() { return this; }
    public SceneBuilder overlay() { return this; }
    public void showSection(Object... args) { scene.elements.add(new WorldSectionElement()); }
    public void setBlock(BlockPos pos, BlockState state, boolean particles) { scene.level.setBlock(pos, state, 3); }
    public <T> void modifyBlockEntity(BlockPos pos, Class<T> type, Consumer<T> modifier) { modifier.accept(type.cast(scene.level.getBlockEntity(pos))); }

    public SceneBuilder showControls(Object... args) { return this; }
    public SceneBuilder rightClick() { return this; }
    public SceneBuilder whileSneaking() { return this; }
    public SceneBuilder withItem(Object... args) { return this; }
    public SceneBuilder showText(Object... args) { return this; }
    public SceneBuilder pointAt(Object... args) { return this; }
    public SceneBuilder attachKeyFrame() { return this; }
    public SceneBuilder text(String text, Object... params) { scene.texts.add(String.format(text, params)); return this; }
}
