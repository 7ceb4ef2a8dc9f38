// Host stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final Level client;

    public ServerLevel(Level client) { super(false); this.client = client; }

    /**
     * Copies the state and update tag straight into the paired client level, sending no packets.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        client.setBlock(pos, newState, 0);
        if (getBlockEntity(pos) != null && getBlockEntity(pos).getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) client.getBlockEntity(pos).handleUpdateTag(packet.getTag(), null);
    }

    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }
}
