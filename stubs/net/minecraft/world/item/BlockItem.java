// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; }
    /**
     * Places beside the clicked face without placement checks, and returns SUCCESS.
     */
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context.getClickedPos().relative(context.getClickedFace()), context.getClickedFace());
        context.getLevel().setBlock(place.getClickedPos(), block.getStateForPlacement(place), 11);
        return InteractionResult.SUCCESS;
    }
}
