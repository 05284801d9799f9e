package quaroren.lategamegolems.items;

import net.minecraft.world.item.Item;

/**
 * Holder for the AI chip items. They have no behaviour of their own; the golem checks which chip
 * sits in its AI slot and picks its goals from that.
 */
public class AIChips {

    /**
     * Follower chip: the golem follows its owner, and the player who placed the chip becomes that
     * owner. The golem's eyes show yellow.
     */
    public static class AIFollowItem extends Item {
        /**
         * No override: the return goal tests the AI slot against the registered follower item, so
         * behaviour follows that item instance, not this class.
         */
        public AIFollowItem(Properties pProperties) {
            super(pProperties);
        }
    }

    /**
     * Guard chip: the golem drops its movement goals and attacks from where it stands. The
     * golem's eyes show blue.
     */
    public static class AIGuardItem extends Item {
        public AIGuardItem(Properties pProperties) {
            super(pProperties);
        }
    }
}
