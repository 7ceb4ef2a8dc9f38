// Host stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public interface Registries {
    Registry<Block> BLOCK = new Registry<>();
    Registry<Item> ITEM = new Registry<>();
    Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>();
}
