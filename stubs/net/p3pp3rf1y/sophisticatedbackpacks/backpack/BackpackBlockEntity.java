// Stand-in for Sophisticated Backpacks' placed backpack.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;

public class BackpackBlockEntity extends BlockEntity {
    private final BackpackWrapper wrapper;

    /**
     * In the mod, it is built from position and state.
     */
    public BackpackBlockEntity(BackpackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public BackpackWrapper getBackpackWrapper() {
        return wrapper;
    }
}
