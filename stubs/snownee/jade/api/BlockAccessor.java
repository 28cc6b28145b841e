// Stand-in for Jade's view of the looked-at block.
package snownee.jade.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockAccessor {
    BlockEntity getBlockEntity();

    Player getPlayer();
}
