// Stand-in.
package com.simibubi.create;
import com.simibubi.create.content.equipment.wrench.*;

public final class AllItems {
    private static final WrenchItem WRENCH_ITEM = new WrenchItem();
    public static final java.util.function.Supplier<WrenchItem> WRENCH = () -> WRENCH_ITEM;
}
