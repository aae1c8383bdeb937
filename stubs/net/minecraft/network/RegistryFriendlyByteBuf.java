// Stand-in.
package net.minecraft.network;
public class RegistryFriendlyByteBuf extends io.netty.buffer.UnpooledHeapByteBuf {
    /**
     * A plain heap buffer with no registry access.
     */
    public RegistryFriendlyByteBuf() { super(io.netty.buffer.ByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}
