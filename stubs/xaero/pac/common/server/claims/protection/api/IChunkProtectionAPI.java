// Stand-in.
package xaero.pac.common.server.claims.protection.api;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;

/** Keeps the claims too; each protects interaction, placement or both from all but its owner. */
public class IChunkProtectionAPI {
    private final Map<List<Integer>, Claim> claims = new HashMap<>();

    public void claim(BlockPos pos, UUID owner, boolean interaction, boolean placement) { claims.put(chunk(pos), new Claim(owner, interaction, placement)); }
    public boolean onBlockInteraction(Player player, Object hand, Object item, Object level, BlockPos pos, Object face, boolean breaking, boolean messages, boolean effects) { return binding(player, pos).interaction; }
    public boolean onEntityPlaceBlock(Player player, Object level, BlockPos pos) { return binding(player, pos).placement; }
    private static List<Integer> chunk(BlockPos pos) { return List.of(pos.x() >> 4, pos.z() >> 4); }

    private Claim binding(Player player, BlockPos pos) {
        Claim claim = claims.get(chunk(pos));
        return claim == null || claim.owner.equals(player.getUUID()) ? new Claim(null, false, false) : claim;
    }

    private record Claim(UUID owner, boolean interaction, boolean placement) {}
}
