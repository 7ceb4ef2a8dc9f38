/*
 * Output block of a link: its state holds FACING, the face clicked at placement, and POWER from 0
 * to 15, and it carries a WightlessConnectorTileEntity that is ticked on the server only. POWER is
 * given out as weak redstone on every side, or only to the block in front when the entity is
 * weak-directional. It is given as strong power to the block behind when the entity's strong mode
 * is on. A plain use opens the settings screen on the client, and a real removal tells the entity
 * to drop its inputs.
 */
package DaltaBex.neo.cbadd.block;

import DaltaBex.neo.cbadd.client.screen.WightlessConnectorScreen;
import DaltaBex.neo.cbadd.entity.WightlessConnectorTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class WightlessConnectorBlock extends Block implements EntityBlock {
    /**
     * Created without a filter, so all six directions are allowed, including DOWN when placed
     * against a block's underside.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);

    public WightlessConnectorBlock() {
        super(BlockBehaviour.Properties.of());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here; in Minecraft, setValue or getValue on a property
        // missing from the state throws.
        builder.add(FACING, POWER);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Clicking the top of a block gives UP, as the example and tests do; POWER keeps the
        // default state's value, which the test expects to be 0.
        return defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WightlessConnectorTileEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker's type is generic, so the entity is matched again before tick is called.
        return level.isClientSide ? null : (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof WightlessConnectorTileEntity connector) connector.tick();
        };
    }

    // direction points from the asking neighbour: the one in front asks with FACING's opposite.
    @Override
    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Without a WightlessConnectorTileEntity at pos, facingOnly is false and every side gets
        // POWER.
        boolean facingOnly = level.getBlockEntity(pos) instanceof WightlessConnectorTileEntity connector && connector.isWeakDirectional();
        // Example with FACING UP, POWER 12 and weak-directional on: the block above asks with DOWN
        // and gets 12, and a block to the north asks with SOUTH and gets 0.
        return facingOnly && direction != state.getValue(FACING).getOpposite() ? 0 : state.getValue(POWER);
    }

    @Override
    public int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        boolean strong = level.getBlockEntity(pos) instanceof WightlessConnectorTileEntity connector && connector.isStrongPower();
        // Strong power goes only behind: with FACING UP, the block below asks with UP, which
        // matches FACING, and gets POWER; any other side, or strong mode off, gets 0.
        return strong && direction == state.getValue(FACING) ? state.getValue(POWER) : 0;
    }

    // Also runs when only POWER changes.
    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Same check as in ConnectorBlock: a POWER-only change keeps the block, so inputs stay
        // linked; only a real removal tells the entity, before super.onRemove drops it.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof WightlessConnectorTileEntity connector) {
            connector.notifyInputsRemoved();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The screen opens only on the client, but SUCCESS comes back on both sides, so, as
        // Host.use shows, a held linker reaches this block only when the player sneaks.
        if (level.isClientSide && level.getBlockEntity(pos) instanceof WightlessConnectorTileEntity connector) {
            Client.openScreen(connector);
        }
        return InteractionResult.SUCCESS;
    }

    // Its own class, so the block still loads on a dedicated server.
    static class Client {
        static void openScreen(WightlessConnectorTileEntity connector) {
            // The screen gets the position and the five current settings as plain values, not the
            // entity itself.
            Minecraft.getInstance().setScreen(new WightlessConnectorScreen(connector.getBlockPos(), connector.getMaxOutput(),
                    connector.isStrongPower(), connector.isWeakDirectional(), connector.isFadeEnabled(), connector.getFadeDurationTicks()));
        }
    }
}
