// Host stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.neoforged.bus.api.*;

public record DeferredRegister<T>(Registry<T> registry, List<DeferredHolder<T, ?>> entries) {
    /**
     * Drops the namespace, so entries get no ids.
     */
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, new ArrayList<>()); }
    // Nothing here looks a name up.
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(supplier);
        entries.add(holder);
        return holder;
    }
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.registry.equals(registry)) entries.forEach(DeferredHolder::bind);
        });
    }
}
