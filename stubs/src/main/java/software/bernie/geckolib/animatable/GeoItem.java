// Stand-in for the host's class software.bernie.geckolib.animatable.GeoItem.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";
    /** Last id handed out; the host keeps this counter in the server's saved data. */
    AtomicInteger NEXT_ID = new AtomicInteger();

    /** Returns the stack's animatable instance id, storing a fresh one in its tag if it has none. */
    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        CompoundTag tag = stack.m_41784_();
        // Unlike GeckoLib, ids restart at 1 each run.
        if (!tag.m_128441_(ID_NBT_KEY))
            tag.m_128405_(ID_NBT_KEY, NEXT_ID.incrementAndGet());
        return tag.m_128451_(ID_NBT_KEY);
    }
}
