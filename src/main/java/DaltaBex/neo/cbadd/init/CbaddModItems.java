/*
 * Declares three items in the "cbadd" namespace: a BlockItem for each block, which places that
 * block when used on a face, and the ConnectorLinkerItem. The block items call CbaddModBlocks'
 * get() in their suppliers, so blocks must be registered before items.
 */
package DaltaBex.neo.cbadd.init;

import DaltaBex.neo.cbadd.item.ConnectorLinkerItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class CbaddModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "cbadd");
    public static final DeferredHolder<Item, BlockItem> WIGHTLESS_CONNECTOR = REGISTRY.register("wightless_connector", () -> new BlockItem(CbaddModBlocks.WIGHTLESS_CONNECTOR.get(), new Item.Properties()));
    public static final DeferredHolder<Item, BlockItem> CONNECTOR = REGISTRY.register("connector", () -> new BlockItem(CbaddModBlocks.CONNECTOR.get(), new Item.Properties()));
    public static final DeferredHolder<Item, ConnectorLinkerItem> CONNECTOR_LINKER = REGISTRY.register("connector_linker", ConnectorLinkerItem::new);
}
