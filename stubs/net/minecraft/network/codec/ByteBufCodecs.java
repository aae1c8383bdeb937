// Stand-in.
package net.minecraft.network.codec;
import io.netty.buffer.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    /**
     * A fixed four-byte int, not Minecraft's variable-length encoding.
     */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
}
