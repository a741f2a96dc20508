// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.core.*;

public record DirectionProperty(String getName, List<Direction> getPossibleValues) {
    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, List.of(values)); }
}
