// Host stand-in.
package host;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class Host {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final RegisterPayloadHandlersEvent network = new RegisterPayloadHandlersEvent();
    public final Level client = new Level(true);
    public final ServerLevel server = new ServerLevel(client);
    public Player player = new Player(server);

    public static Host start(Class<?> modClass) throws Exception {
        Host host = new Host();
        modClass.getConstructor(IEventBus.class).newInstance(host.modBus);
        for (Registry<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE)) host.modBus.post(new RegisterEvent(registry));
        host.modBus.post(host.network);
        PacketDistributor.toServer = payload -> host.network.toServer.get(payload.type()).accept(payload, () -> host.player);
        String lang = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(Host.class.getResourceAsStream(lang), "UTF-8"), Map.class));
        return host;
    }

    // A right-click on the client, then the server: the block's use unless sneaking, then the item's.
    public void use(Item item, BlockPos pos, Direction face, boolean sneaking) {
        for (Level level : List.of(client, server)) {
            var state = level.getBlockState(pos);
            if (!sneaking && state.getBlock().useWithoutItem(state, level, pos, player, new BlockHitResult(pos, face)) != InteractionResult.PASS) continue;
            if (item != null) item.useOn(new UseOnContext(level, player, pos, face));
        }
    }

    public void setSource(BlockPos pos, int power) {
        server.setBlock(pos, Blocks.REDSTONE_SOURCE.defaultBlockState().setValue(Blocks.SOURCE_POWER, power), 3);
    }
}
