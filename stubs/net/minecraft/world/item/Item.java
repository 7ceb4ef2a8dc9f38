// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;

public class Item {
    /**
     * The properties are ignored here, while the game's Item reads them.
     */
    public Item(Item.Properties properties) {}
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public static class Properties {}
}
