/*
 * Declares the two blocks in the "cbadd" namespace; the holders stay empty until the register's
 * event fires, so get() works only after that. The names match the items and block entity types
 * that look these holders up.
 */
package DaltaBex.neo.cbadd.init;

import DaltaBex.neo.cbadd.block.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.*;

public class CbaddModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, "cbadd");
    public static final DeferredHolder<Block, WightlessConnectorBlock> WIGHTLESS_CONNECTOR = REGISTRY.register("wightless_connector", WightlessConnectorBlock::new);
    public static final DeferredHolder<Block, ConnectorBlock> CONNECTOR = REGISTRY.register("connector", ConnectorBlock::new);
}
