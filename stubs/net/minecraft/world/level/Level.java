// Stand-in.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockAndTintGetter {
    private Map<BlockPos, BlockState> states = new HashMap<>();
    private Map<BlockPos, Object> blockEntities = new HashMap<>();
    private boolean clientSide;

    public Level() {}
    /** A client's view of the server's level: it shares the blocks instead of syncing them. */
    public Level(Level server) { states = server.states; blockEntities = server.blockEntities; clientSide = true; }
    public boolean isClientSide() { return clientSide; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public Object getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean mayInteract(net.minecraft.world.entity.player.Player player, BlockPos pos) { return true; }

    /**
     * Ignores flags, always returns true and always replaces the block entity, unlike Minecraft,
     * which returns false for an unchanged state.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        blockEntities.put(pos, state.getBlock().newBlockEntity());
        return true;
    }
}
