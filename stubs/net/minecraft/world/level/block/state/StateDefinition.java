// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final Builder<O, S> builder;

    private StateDefinition(Builder<O, S> builder) { this.builder = builder; }

    public S any() {
        Map<DirectionProperty, Direction> values = new HashMap<>();
        builder.properties.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
        return (S) new BlockState((Block) builder.owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<DirectionProperty> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Takes only direction properties, whereas Minecraft's builder accepts any Property.
         */
        public Builder<O, S> add(DirectionProperty... added) { properties.addAll(List.of(added)); return this; }
        public StateDefinition<O, S> create() { return new StateDefinition<>(this); }
    }
}
