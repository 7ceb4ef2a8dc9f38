// Host stand-in.
package net.minecraft.core;

// Also stands in for its ResourceKey.
public class Registry<T> {}
