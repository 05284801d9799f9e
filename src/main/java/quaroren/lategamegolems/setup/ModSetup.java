/*
 * Registers the mod's shared content on the mod event bus: a creative tab that lists its items,
 * and the attribute sets for the active and the deactivated golem entity types. Both handlers read
 * objects that are already registered, through the suppliers in Registration. Those registrations
 * must therefore be complete before these events fire, or the get() calls have nothing to resolve.
 */
package quaroren.lategamegolems.setup;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSetup {
    /**
     * The tab registered below uses its own main_tab id and the itemGroup.late_game_golems key,
     * not this string.
     */
    public static final String TAB_NAME = "late_game_golems";
    
    public static void setup() {
    }

    @SubscribeEvent
    public static void onCustomTab(CreativeModeTabEvent.Register event) {
        // Registers a tab with the id lategamegolems:main_tab. The builder chain receives the
        // itemGroup.late_game_golems translation key, a supplier that builds an upgrade-package
        // stack only when the icon is needed, and a callback that fills the tab.
        event.registerCreativeModeTab(new ResourceLocation("lategamegolems", "main_tab"),
                (builder) -> builder.m_257941_(Component.m_237115_("itemGroup.late_game_golems"))
                        .m_257737_(() -> new ItemStack(Registration.LGG_UPGRADE_PACKAGE.get()))
                        .m_257501_((flags, output, isOperator) -> {
                            // Items appear in the tab in the order they are accepted here: egg,
                            // gems, death processes, AI chips, package and toolkit, tier upgrades,
                            // laser, then weapons and gear. The flags and isOperator arguments are
                            // ignored, so every viewer gets the same list. Putting a new item in
                            // the tab means adding a line at the spot where it should show.
                            output.m_246326_(Registration.LGG_ENTITY_EGG.get());
                            output.m_246326_(Registration.LGG_GEM_REGEN.get());
                            output.m_246326_(Registration.LGG_GEM_SPEED.get());
                            output.m_246326_(Registration.LGG_GEM_SWIM_SPEED.get());
                            output.m_246326_(Registration.LGG_GEM_STRENGTH.get());
                            output.m_246326_(Registration.LGG_GEM_FIRE_RESISTANCE.get());

                            // Every death-process variant gets one line, with each teleport form
                            // listed right after its base form.
                            output.m_246326_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get());
                            output.m_246326_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get());
                            output.m_246326_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get());
                            output.m_246326_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get());
                            output.m_246326_(Registration.LGG_DEATH_PROCESS_EXPLODE.get());

                            output.m_246326_(Registration.LGG_AI_CHIP_GUARD.get());
                            output.m_246326_(Registration.LGG_AI_CHIP_FOLLOWER.get());

                            output.m_246326_(Registration.LGG_UPGRADE_PACKAGE.get());
                            output.m_246326_(Registration.LGG_REPAIR_TOOLKIT.get());

                            // The tier upgrades run iron, emerald, diamond, netherite, and each
                            // golem tool group below keeps the same order.
                            output.m_246326_(Registration.LGG_UPGRADE_IRON.get());
                            output.m_246326_(Registration.LGG_UPGRADE_EMERALD.get());
                            output.m_246326_(Registration.LGG_UPGRADE_DIAMOND.get());
                            output.m_246326_(Registration.LGG_UPGRADE_NETHERITE.get());

                            output.m_246326_(Registration.LGG_LASER.get());

                            //Golem tool
                            output.m_246326_(Registration.LGG_SWORD_IRON.get());
                            output.m_246326_(Registration.LGG_SWORD_EMERALD.get());
                            output.m_246326_(Registration.LGG_SWORD_DIAMOND.get());
                            output.m_246326_(Registration.LGG_SWORD_NETHERITE.get());

                            //Golem tool
                            output.m_246326_(Registration.LGG_SPEAR_IRON.get());
                            output.m_246326_(Registration.LGG_SPEAR_EMERALD.get());
                            output.m_246326_(Registration.LGG_SPEAR_DIAMOND.get());
                            output.m_246326_(Registration.LGG_SPEAR_NETHERITE.get());

                            //Golem tool
                            output.m_246326_(Registration.LGG_AXE_IRON.get());
                            output.m_246326_(Registration.LGG_AXE_EMERALD.get());
                            output.m_246326_(Registration.LGG_AXE_DIAMOND.get());
                            output.m_246326_(Registration.LGG_AXE_NETHERITE.get());

                            //Golem tool
                            output.m_246326_(Registration.LGG_MACE_IRON.get());
                            output.m_246326_(Registration.LGG_MACE_EMERALD.get());
                            output.m_246326_(Registration.LGG_MACE_DIAMOND.get());
                            output.m_246326_(Registration.LGG_MACE_NETHERITE.get());

                            // The shield, teleporter and minigun follow the tool groups, and the
                            // two flamer variants close the list.
                            output.m_246326_(Registration.LGG_SHIELD.get());

                            output.m_246326_(Registration.LGG_TELEPORTER.get());
                            output.m_246326_(Registration.LGG_MINIGUN.get());


                            output.m_246326_(Registration.LGG_FLAMER.get());
                            output.m_246326_(Registration.LGG_FLAMER_MAGIC.get());
                        }
                ));
    }


    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        // Each entity type is given the attribute set built from its own class's prepareAttributes
        // builder. The active golem type takes its attributes from LGGEntity.
        event.put(Registration.LGG_ENTITY.get(), LGGEntity.prepareAttributes().m_22265_());

        // The deactivated golem is a separate entity type and needs its own entry. It takes its
        // attributes from LGGEntityDeactive, so its values can differ from the active golem's.
        event.put(Registration.LGG_ENTITY_DEACTIVE.get(), LGGEntityDeactive.prepareAttributes().m_22265_());
    }
}
