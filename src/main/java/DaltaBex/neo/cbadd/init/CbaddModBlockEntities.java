/*
 * Registers both block entity types under the "cbadd" namespace, each valid only on its own block.
 * Each supplier calls the block holder's get(), so it can run only after the block register is
 * filled; the loader ensures this by registering blocks before block entity types. build(null)
 * gives the type no data-fixer type.
 */
package DaltaBex.neo.cbadd.init;

import DaltaBex.neo.cbadd.entity.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.*;

public class CbaddModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cbadd");
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WightlessConnectorTileEntity>> WIGHTLESS_CONNECTOR = REGISTRY.register("wightless_connector",
            () -> BlockEntityType.Builder.of(WightlessConnectorTileEntity::new, CbaddModBlocks.WIGHTLESS_CONNECTOR.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ConnectorTileEntity>> CONNECTOR = REGISTRY.register("connector",
            () -> BlockEntityType.Builder.of(ConnectorTileEntity::new, CbaddModBlocks.CONNECTOR.get()).build(null));
}
