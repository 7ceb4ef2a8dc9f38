// Host stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public record UseOnContext(Level getLevel, Player getPlayer, BlockPos getClickedPos, Direction getClickedFace) {}
