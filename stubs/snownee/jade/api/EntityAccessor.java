// Stand-in for Jade's view of the looked-at entity.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public interface EntityAccessor {
    Entity getEntity();

    Player getPlayer();
}
