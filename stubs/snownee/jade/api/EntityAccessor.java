// Stand-in for Jade's view of the looked-at entity.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

public interface EntityAccessor {
    Entity getEntity();
}
