/*
 * Generates the translation file for one locale, mapping the item group key, the golem entity
 * types and each listed item to a display name. The add overloads derive keys for registered
 * objects from their registry entries, so only the item group key is typed by hand.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class TutLanguageProvider extends LanguageProvider {

    /**
     * Whatever locale is passed, the same English strings are written, so each extra locale
     * registered with this class gets an English copy.
     */
    public TutLanguageProvider(PackOutput output, String locale) {
        super(output, "lategamegolems", locale);
    }

    @Override
    protected void addTranslations() {
        // This key is not tied to any registered object, so it must match the creative tab's
        // translation key exactly, or the tab shows the raw key.
        add("itemGroup.late_game_golems",  "Late Game Golem");

        // Forge's LanguageProvider rejects a key that is added twice, so each registered object
        // may appear only once in this method.
        add(Registration.LGG_ENTITY_EGG.get(), "Late Game Golem Egg");
        add(Registration.LGG_ENTITY.get(), "Late Game Golem");
        // The active and deactivated golem entity types are separate entries with separate keys,
        // given the same display name so both read alike in game.
        add(Registration.LGG_ENTITY_DEACTIVE.get(), "Late Game Golem");

        add(Registration.LGG_GEM_REGEN.get(), "Gem of Regeneration");
        add(Registration.LGG_GEM_FIRE_RESISTANCE.get(), "Gem of Fire Resistance");
        add(Registration.LGG_GEM_SPEED.get(), "Gem of Speed");
        add(Registration.LGG_GEM_STRENGTH.get(), "Gem of Strength");
        add(Registration.LGG_GEM_SWIM_SPEED.get(), "Gem of Swim Speed");



        add(Registration.LGG_DEATH_PROCESS_EXPLODE.get(), "Death module:Explode");
        add(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get(), "Death module:Deactivate-Teleport");
        add(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get(), "Death module:Deactivate");
        add(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get(), "Death module:Self Repair");
        add(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get(), "Death module:Self Repair-Teleport");

        add(Registration.LGG_UPGRADE_PACKAGE.get(), "Upgrade Package");
        add(Registration.LGG_REPAIR_TOOLKIT.get(), "Repair Deactivated Golem Kit");
        // Upgrade tiers are named by number: iron is I, emerald II, diamond III and netherite IV,
        // matching the tier order used in the tag and model generators.
        add(Registration.LGG_UPGRADE_IRON.get(), "Upgrade Tier I");
        add(Registration.LGG_UPGRADE_EMERALD.get(), "Upgrade Tier II");
        add(Registration.LGG_UPGRADE_DIAMOND.get(), "Upgrade Tier III");
        add(Registration.LGG_UPGRADE_NETHERITE.get(), "Upgrade Tier IV");

        add(Registration.LGG_AI_CHIP_FOLLOWER.get(), "Follower AI Chip");
        add(Registration.LGG_AI_CHIP_GUARD.get(), "Guard Chip AI");
        add(Registration.LGG_SHIELD.get(), "Late Game Golem's Shield");
        add(Registration.LGG_SWORD_IRON.get(), "Late Game Golem's Iron Sword");
        add(Registration.LGG_SWORD_EMERALD.get(), "Late Game Golem's Emerald Sword");
        add(Registration.LGG_SWORD_DIAMOND.get(), "Late Game Golem's Diamond Sword");
        add(Registration.LGG_SWORD_NETHERITE.get(), "Late Game Golem's Netherite Sword");

        add(Registration.LGG_AXE_IRON.get(), "Late Game Golem's Iron Axe");
        add(Registration.LGG_AXE_EMERALD.get(), "Late Game Golem's Emerald Axe");
        add(Registration.LGG_AXE_DIAMOND.get(), "Late Game Golem's Diamond Axe");
        add(Registration.LGG_AXE_NETHERITE.get(), "Late Game Golem's Netherite Axe");

        add(Registration.LGG_SPEAR_IRON.get(), "Late Game Golem's Iron Spear");
        add(Registration.LGG_SPEAR_EMERALD.get(), "Late Game Golem's Emerald Spear");
        add(Registration.LGG_SPEAR_DIAMOND.get(), "Late Game Golem's Diamond Spear");
        add(Registration.LGG_SPEAR_NETHERITE.get(), "Late Game Golem's Netherite Spear");

        add(Registration.LGG_MACE_IRON.get(), "Late Game Golem's Iron Mace");
        add(Registration.LGG_MACE_EMERALD.get(), "Late Game Golem's Emerald Mace");
        add(Registration.LGG_MACE_DIAMOND.get(), "Late Game Golem's Diamond Mace");
        add(Registration.LGG_MACE_NETHERITE.get(), "Late Game Golem's Netherite Mace");

        add(Registration.LGG_LASER.get(), "Late Game Golem's Laser");
        add(Registration.LGG_FLAMER.get(), "Late Game Golem's Flamer");
        add(Registration.LGG_FLAMER_MAGIC.get(), "Late Game Golem's Magical Flamer");
        add(Registration.LGG_TELEPORTER.get(), "Late Game Golem Teleporter");


        add(Registration.LGG_MINIGUN.get(), "Late Game Golem Minigun");
    }
}
