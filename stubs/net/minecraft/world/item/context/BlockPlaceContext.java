// Host stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public record BlockPlaceContext(BlockPos getClickedPos, Direction getClickedFace) {}
