// Minecraft 1.21.1 stand-in.
package net.minecraft.tags;

import java.util.*;

/**
 * Holds its members directly, whereas a real TagKey only names a registry and id.
 */
public record TagKey<T>(Set<T> values) {}
