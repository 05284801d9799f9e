/*
 * Declares an item animated through GeckoLib as a synced singleton, with a MinigunRenderer built
 * lazily for client drawing and a fixed tooltip. The constructor registers the item for syncing.
 * registerControllers installs one controller whose predicate always returns STOP, so the fire and
 * spin animations play only when triggered by name. getAnimatableInstanceCache returns the cache
 * created when the fields are set up.
 */
package quaroren.lategamegolems.items;

import java.util.List;
import java.util.function.Consumer;

import quaroren.lategamegolems.items.renderers.MinigunRenderer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MinigunItem extends Item implements GeoItem, SingletonGeoAnimatable {
    /**
     * Public and not final, so any change must happen before registerControllers reads it, because
     * the controller takes the name at that point.
     */
    public String controllerName = "controller";
    public static final int ANIM_FIRE = 1;
    public static final int ANIM_READY = 2;

    // Create the cache to store animation data
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Define builders for each animation
    private static final RawAnimation FIRE_ANIM = RawAnimation.begin().thenPlay("misc.lgg_minigun_fire");
    /**
     * The raw animation names carry a "misc." prefix, while the trigger keys registered below
     * leave it off; callers must use the trigger keys.
     */
    private static final RawAnimation SPIN_ANIM = RawAnimation.begin().thenPlay("misc.lgg_minigun_spin");


    public MinigunItem(Properties properties) {
        super(properties);


        // Runs in the constructor, so registration happens once for each item instance, at
        // creation.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // Client-side code
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Each accepted extension object keeps its own renderer field, so one renderer is created
        // per object and not per stack.
        consumer.accept(new IClientItemExtensions() {
            private MinigunRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Lazy creation: the renderer is built on the first request and the same one is
                // returned afterwards.
                if (renderer == null) {
                    renderer = new MinigunRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("TYPE: HEAVY-SPECIAL-WEAPON").m_130940_(ChatFormatting.GREEN));
        pTooltipComponents.add(Component.m_237115_("Fire rate: 2040 / min").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Range: 64 blocks").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Damage Per Bullet: 1.0 - 0.5 (damage lessens with distance)").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Does not harm Players, Golems and Villagers.").m_130940_(ChatFormatting.AQUA));
        pTooltipComponents.add(Component.m_237115_("Only Golem can use it.").m_130940_(ChatFormatting.RED));
        pTooltipComponents.add(Component.m_237115_("-50% movement speed while firing").m_130940_(ChatFormatting.RED));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Add our animation controller
        controllers.add(new AnimationController<>(this, controllerName, 1, state -> PlayState.STOP)
                .triggerableAnim("lgg_minigun_fire", FIRE_ANIM)
                .triggerableAnim("lgg_minigun_spin", SPIN_ANIM)
        );
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
