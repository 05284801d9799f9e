/*
 * Generates the mod's crafting and smelting recipes as data. The overridden build method runs one
 * fluent builder chain per recipe and hands each finished recipe to the supplied consumer, which
 * collects it for writing. In shaped recipes, key characters laid out in a grid are bound to tags
 * or to specific items. Several outputs are ingredients of the next tier, so the weapon, upgrade
 * and death-process items form chains. Recipes whose output is shared with another recipe are
 * saved under an explicit id, while the rest take the id derived from their output item.
 */
package quaroren.lategamegolems.datagen;

import java.util.function.Consumer;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.Tags;

/**
 * Subclasses the library recipe provider so the data generator can call the overridden build
 * method with a collecting consumer; the class keeps no state of its own.
 */
public class TutRecipes extends RecipeProvider {

    /**
     * Takes the pack output from the data generator and passes it straight to the superclass,
     * which uses it to place the generated recipe files.
     */
    public TutRecipes(PackOutput pOutput) {
        super(pOutput);
    }

    /**
     * A recipe exists only once its chain reaches the final call that takes the consumer; a chain
     * that stops earlier produces nothing. In each shaped chain the three-character strings are
     * the grid rows, and every non-space character in them must then be bound to a tag or an item.
     * Key letters mean something only within their own chain, so 'x' is a handle tag in one recipe
     * and obsidian in another.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        
        //CRAFTING
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SHIELD.get())
                .m_126130_("ooo")
                .m_126130_("oxo")
                .m_126130_("ooo")
                .m_206416_('o', Tags.Items.INGOTS_IRON)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem shield")
                .m_126132_("Late Game Golem Shield", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Two tag-matched blocks stacked above one handle-tag item in the middle column, so 3 of
        // the 9 slots are used. The emerald and diamond swords below reuse this exact shape and
        // change only the block tag and the trigger item.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SWORD_IRON.get())
                .m_126130_(" o ")
                .m_126130_(" o ")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem sword")
                .m_126132_("Late Game Golem Iron Sword", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Same column as the iron sword but with emerald blocks; since the block tags differ, the
        // two grids never match the same inputs.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SWORD_EMERALD.get())
                .m_126130_(" o ")
                .m_126130_(" o ")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_EMERALD)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem sword")
                .m_126132_("Late Game Golem Emerald Sword", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42616_))
                .m_176498_(consumer);

        // This output is also the bottom ingredient of the netherite sword, so changing this item
        // changes how that recipe is reached.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SWORD_DIAMOND.get())
                .m_126130_(" o ")
                .m_126130_(" o ")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_DIAMOND)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem sword")
                .m_126132_("Late Game Golem Diamond Sword", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42415_))
                .m_176498_(consumer);
        
        // The bottom key is bound to the diamond sword item itself, not to a tag, so crafting
        // consumes it: 2 netherite ingots plus 1 diamond sword give 1 netherite sword.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SWORD_NETHERITE.get())
                .m_126130_(" o ")
                .m_126130_(" o ")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.INGOTS_NETHERITE)
                .m_126127_('x', Registration.LGG_SWORD_DIAMOND.get())
                .m_126145_("late game golem sword")
                .m_126132_("Late Game Golem Netherite Sword", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42418_))
                .m_176498_(consumer);

        // All nine slots are filled: five obsidian (three across the top and two in the bottom
        // corners), one redstone block, one diamond block, one glass, and one copper block at
        // bottom centre.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_LASER.get())
                .m_126130_("xxx")
                .m_126130_("veo")
                .m_126130_("xax")
                .m_206416_('a', Tags.Items.STORAGE_BLOCKS_COPPER)
                .m_206416_('x', Tags.Items.OBSIDIAN)
                .m_206416_('e', Tags.Items.STORAGE_BLOCKS_DIAMOND)
                .m_206416_('o', Tags.Items.GLASS)
                .m_206416_('v', Tags.Items.STORAGE_BLOCKS_REDSTONE)
                .m_126145_("late game golem laser")
                .m_126132_("Late Game Golem Laser", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42415_))
                .m_176498_(consumer);
        
        // The left column of the top and bottom rows stays empty. That leaves four iron blocks,
        // two netherite ingots in the middle row and one gold block at its right end, seven slots
        // in all.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_MINIGUN.get())
                .m_126130_(" oo")
                .m_126130_("xxy")
                .m_126130_(" oo")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_206416_('x', Tags.Items.INGOTS_NETHERITE)
                .m_206416_('y', Tags.Items.STORAGE_BLOCKS_GOLD)
                .m_126145_("late game golem laser")
                .m_126132_("Late Game Golem Laser", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Mixes tag-bound and item-bound keys: o, y, a and g accept only their exact item, while e
        // and x take anything in their tag. Nine slots: two e, one o, one y, one a, one x and
        // three g.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_FLAMER.get())
                .m_126130_("eeo")
                .m_126130_("yax")
                .m_126130_("ggg")
                .m_206416_('x', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_126127_('o', Items.f_42419_)
                .m_126127_('y', Items.f_42409_)
                .m_206416_('e', Tags.Items.INGOTS_IRON)
                .m_126127_('a', Items.f_41855_)
                .m_126127_('g', Items.f_42613_)
                .m_126145_("late game golem Flamer")
                .m_126132_("Late Game Golem Flamer", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42409_))
                .m_176498_(consumer);

        // Only two rows are given, so the shape is two high. The slot under the netherite ingot
        // takes an existing flamer, which this recipe consumes, and the recipe unlocks once the
        // player holds a flamer.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_FLAMER_MAGIC.get())
                .m_126130_(" u ")
                .m_126130_("ae ")
                .m_126127_('a', Items.f_42729_)
                .m_126127_('e', Registration.LGG_FLAMER.get())
                .m_206416_('u', Tags.Items.INGOTS_NETHERITE)
                .m_126145_("late game golem Flamer Magic")
                .m_126132_("Late Game Golem Flamer Magic", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_FLAMER.get()))
                .m_176498_(consumer);
        
        // Four iron ingots in the corners, two redstone dust above and below the centre, two gold
        // ingots at the sides, and a bone-tag item in the middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_AI_CHIP_FOLLOWER.get())
                .m_126130_("xox")
                .m_126130_("tet")
                .m_126130_("xox")
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_206416_('t', Tags.Items.INGOTS_GOLD)
                .m_206416_('e', Tags.Items.BONES)
                .m_206416_('o', Tags.Items.DUSTS_REDSTONE)
                .m_126145_("late game golem ai")
                .m_126132_("Late Game Golem AI Follower", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42451_))
                .m_176498_(consumer);

        // Same layout as the follower chip; only the side and centre tags change, so the grid
        // matcher tells the two chips apart by those five slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_AI_CHIP_GUARD.get())
                .m_126130_("xox")
                .m_126130_("tet")
                .m_126130_("xox")
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_206416_('t', Tags.Items.GEMS_LAPIS)
                .m_206416_('e', Tags.Items.GEMS_PRISMARINE)
                .m_206416_('o', Tags.Items.DUSTS_REDSTONE)
                .m_126145_("late game golem ai")
                .m_126132_("Late Game Golem AI Guard", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42451_))
                .m_176498_(consumer);

        // The gems share a plus shape: four tag items on the edges around one specific centre
        // item, with the corners left empty, five slots in total.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_GEM_REGEN.get())
                .m_126130_(" x ")
                .m_126130_("xox")
                .m_126130_(" x ")
                .m_206416_('x', Tags.Items.DUSTS_REDSTONE)
                .m_126127_('o', Items.f_42586_)
                .m_126145_("late game golem fire gem")
                .m_126132_("Late Game Golem Gem of Regeneration", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42586_))
                .m_176498_(consumer);
        
        // Same plus shape as the other gems, with lapis-tag gems on the four edges around a single
        // specific item.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_GEM_SPEED.get())
                .m_126130_(" x ")
                .m_126130_("xox")
                .m_126130_(" x ")
                .m_206416_('x', Tags.Items.GEMS_LAPIS)
                .m_126127_('o', Items.f_42501_)
                .m_126145_("late game golem speed gem")
                .m_126132_("Late Game Golem Gem of Speed", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42534_))
                .m_176498_(consumer);
        
        // Pink-dye tag on the four edges; here the centre item is also the item that unlocks the
        // recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_GEM_SWIM_SPEED.get())
                .m_126130_(" x ")
                .m_126130_("xox")
                .m_126130_(" x ")
                .m_206416_('x', Tags.Items.DYES_PINK)
                .m_126127_('o', Items.f_42529_)
                .m_126145_("late game golem swim speed gem")
                .m_126132_("Late Game Golem Gem of Swim Speed", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42529_))
                .m_176498_(consumer);

        // Both keys are tag-bound here, so any amethyst-tag gem and any blaze-rod-tag item fit,
        // unlike the other gems, whose centre is one exact item.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_GEM_STRENGTH.get())
                .m_126130_(" x ")
                .m_126130_("xox")
                .m_126130_(" x ")
                .m_206416_('x', Tags.Items.GEMS_AMETHYST)
                .m_206416_('o', Tags.Items.RODS_BLAZE)
                .m_126145_("late game golem strength gem")
                .m_126132_("Late Game Golem Gem of Strength", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42585_))
                .m_176498_(consumer);

        // Glowstone-dust tag on the four edges around one specific centre item; the recipe unlocks
        // on a different item from the one consumed.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_GEM_FIRE_RESISTANCE.get())
                .m_126130_(" x ")
                .m_126130_("xox")
                .m_126130_(" x ")
                .m_206416_('x', Tags.Items.DUSTS_GLOWSTONE)
                .m_126127_('o', Items.f_42542_)
                .m_126145_("late game golem fire resistance gem")
                .m_126132_("Late Game Golem Gem of Fire Resistance", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42054_))
                .m_176498_(consumer);

        // Four iron ingots in the corners, a redstone block at top centre, three of one specific
        // item across the middle row, and one item at bottom centre, filling all nine slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_DEATH_PROCESS_EXPLODE.get())
                .m_126130_("xex")
                .m_126130_("ooo")
                .m_126130_("xtx")
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_126127_('o', Items.f_41996_)
                .m_206416_('e', Tags.Items.STORAGE_BLOCKS_REDSTONE)
                .m_126127_('t', Items.f_42409_)
                .m_126145_("late game golem process deactivate")
                .m_126132_("Late Game Golem Death Process Deactivate", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42451_))
                .m_176498_(consumer);

        // This output is consumed by the deactivate-teleport and self-repair recipes, and it
        // triggers the unlock of both self-repair-teleport recipes, so renaming or removing it
        // affects all of them.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_DEATH_PROCESS_DEACTIVATE.get())
                .m_126130_("xex")
                .m_126130_("oto")
                .m_126130_("xox")
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_126127_('o', Items.f_42616_)
                .m_206416_('e', Tags.Items.STORAGE_BLOCKS_REDSTONE)
                .m_126127_('t', Items.f_42747_)
                .m_126145_("late game golem process explode")
                .m_126132_("Late Game Golem Death Process Explode", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_41996_))
                .m_176498_(consumer);

        // Six ender-pearl-tag items fill both side columns, and the middle column holds one item
        // above and one below a consumed deactivate process item.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())
                .m_126130_("xex")
                .m_126130_("xox")
                .m_126130_("xtx")
                .m_206416_('x', Tags.Items.ENDER_PEARLS)
                .m_126127_('o', Registration.LGG_DEATH_PROCESS_DEACTIVATE.get())
                .m_126127_('e', Items.f_42676_)
                .m_126127_('t', Items.f_42522_)
                .m_126145_("late game golem process deactivate teleport")
                .m_126132_("Late Game Golem Death Process Deactivate and Teleport", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get()))
                .m_176498_(consumer);
        
        // Four redstone dust in the corners, two of one item at top and bottom centre, two of
        // another at the sides, and a deactivate process item consumed in the middle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())
                .m_126130_("vov")
                .m_126130_("xex")
                .m_126130_("vov")
                .m_126127_('x', Items.f_42437_)
                .m_126127_('o', Items.f_42747_)
                .m_206416_('v', Tags.Items.DUSTS_REDSTONE)
                .m_126127_('e', Registration.LGG_DEATH_PROCESS_DEACTIVATE.get())
                .m_126145_("late game golem process self repair")
                .m_126132_("Late Game Golem Death Process Self Repair", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get()))
                .m_176498_(consumer);
        
        // First route to the self-repair-teleport item: the same pearl frame as the
        // deactivate-teleport recipe, wrapped around a self-repair item. It keeps the id derived
        // from its output, which is why the second route below needs another.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
                .m_126130_("xex")
                .m_126130_("xox")
                .m_126130_("xtx")
                .m_206416_('x', Tags.Items.ENDER_PEARLS)
                .m_126127_('o', Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())
                .m_126127_('e', Items.f_42676_)
                .m_126127_('t', Items.f_42522_)
                .m_126145_("late game golem process self repair teleport")
                .m_126132_("Late Game Golem Death Process Self Repair and Teleport", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get()))
                .m_176498_(consumer);
        
        // Second route to the same output, using the self-repair layout around a
        // deactivate-teleport item. Both routes make the same item, so this one is saved under
        // that item's derived id plus "2"; without the suffix the two recipes would share one id.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())
                .m_126130_("vov")
                .m_126130_("xex")
                .m_126130_("vov")
                .m_126127_('x', Items.f_42437_)
                .m_126127_('o', Items.f_42747_)
                .m_206416_('v', Tags.Items.DUSTS_REDSTONE)
                .m_126127_('e', Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())
                .m_126145_("late game golem process self repair teleport")
                .m_126132_("Late Game Golem Death Process Self Repair and Teleport 2", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get()))
                .m_176500_(consumer, RecipeBuilder.m_176493_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())+ "2");

        // The upgrades chain tier to tier, and each one except iron consumes the previous tier in
        // its centre. Here six of one item fill both side columns and two netherite ingots sit
        // above and below the diamond upgrade being consumed.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_UPGRADE_NETHERITE.get())
                .m_126130_("oxo")
                .m_126130_("oyo")
                .m_126130_("oxo")
                .m_126127_('o', Items.f_41999_)
                .m_206416_('x', Tags.Items.INGOTS_NETHERITE)
                .m_126127_('y', Registration.LGG_UPGRADE_DIAMOND.get())
                .m_126145_("late game golem upgrade")
                .m_126132_("Late Game Golem Upgrade IV", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_UPGRADE_DIAMOND.get()))
                .m_176498_(consumer);

        // Six diamond gems across the top and bottom rows, two diamond blocks at the middle sides,
        // and the emerald upgrade consumed in the centre.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_UPGRADE_DIAMOND.get())
                .m_126130_("xxx")
                .m_126130_("eoe")
                .m_126130_("xxx")
                .m_206416_('x', Tags.Items.GEMS_DIAMOND)
                .m_206416_('e', Tags.Items.STORAGE_BLOCKS_DIAMOND)
                .m_126127_('o', Registration.LGG_UPGRADE_EMERALD.get())
                .m_126145_("late game golem upgrade")
                .m_126132_("Late Game Golem Upgrade III", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_UPGRADE_IRON.get()))
                .m_176498_(consumer);

        // Same frame as the diamond upgrade but with emerald tags. It consumes the iron upgrade,
        // so the chain runs iron, emerald, diamond, netherite.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_UPGRADE_EMERALD.get())
                .m_126130_("xxx")
                .m_126130_("eoe")
                .m_126130_("xxx")
                .m_206416_('x', Tags.Items.GEMS_EMERALD)
                .m_206416_('e', Tags.Items.STORAGE_BLOCKS_EMERALD)
                .m_126127_('o', Registration.LGG_UPGRADE_IRON.get())
                .m_126145_("late game golem upgrade")
                .m_126132_("Late Game Golem Upgrade II", InventoryChangeTrigger.TriggerInstance.m_43199_(Registration.LGG_UPGRADE_IRON.get()))
                .m_176498_(consumer);

        // Base of the upgrade chain: its centre is a plain item rather than another upgrade, so it
        // can be made from scratch. Six iron ingots and two copper blocks surround it.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_UPGRADE_IRON.get())
                .m_126130_("xxx")
                .m_126130_("eoe")
                .m_126130_("xxx")
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_206416_('e', Tags.Items.STORAGE_BLOCKS_COPPER)
                .m_126127_('o', Items.f_41913_)
                .m_126145_("late game golem upgrade")
                .m_126132_("Late Game Golem Upgrade I", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Fills all nine slots with six different keys: two iron blocks, one specific item at top
        // centre, two redstone blocks, a wooden-chest-tag item in the centre, two emeralds, and
        // one lapis block at bottom centre.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_UPGRADE_PACKAGE.get())
                .m_126130_("xox")
                .m_126130_("aea")
                .m_126130_("tvt")
                .m_206416_('x', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_206416_('a', Tags.Items.STORAGE_BLOCKS_REDSTONE)
                .m_206416_('e', Tags.Items.CHESTS_WOODEN)
                .m_206416_('v', Tags.Items.STORAGE_BLOCKS_LAPIS)
                .m_206416_('t', Tags.Items.GEMS_EMERALD)
                .m_126127_('o', Items.f_42516_)
                .m_126145_("late game golem upgrade package")
                .m_126132_("Late Game Golem Upgrade Package", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42516_))
                .m_176498_(consumer);
        
        // Eight iron ingots ring a single redstone block, using all nine slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_REPAIR_TOOLKIT.get())
                .m_126130_("xxx")
                .m_126130_("xox")
                .m_126130_("xxx")
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_REDSTONE)
                .m_126145_("late game golem upgrade package")
                .m_126132_("Late Game Golem Upgrade Package", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42516_))
                .m_176498_(consumer);
        
        // Diagonal shape: three iron ingots run from bottom left to top right, with an iron block
        // beside each of the upper two, five slots. The emerald and diamond maces keep the iron
        // ingots and change only the block tag.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_MACE_IRON.get())
                .m_126130_(" ox")
                .m_126130_(" xo")
                .m_126130_("x  ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_126145_("late game golem mace")
                .m_126132_("Late Game Golem Iron Mace", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Same diagonal as the iron mace; only the two block slots change to the emerald block
        // tag.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_MACE_EMERALD.get())
                .m_126130_(" ox")
                .m_126130_(" xo")
                .m_126130_("x  ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_EMERALD)
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_126145_("late game golem mace")
                .m_126132_("Late Game Golem Emerald Mace", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42616_))
                .m_176498_(consumer);

        // Same diagonal with diamond blocks; this output is consumed by the netherite mace.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_MACE_DIAMOND.get())
                .m_126130_(" ox")
                .m_126130_(" xo")
                .m_126130_("x  ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_DIAMOND)
                .m_206416_('x', Tags.Items.INGOTS_IRON)
                .m_126145_("late game golem mace")
                .m_126132_("Late Game Golem Diamond Mace", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42415_))
                .m_176498_(consumer); 
        
        // Uses the column shape of the netherite sword rather than the diagonal: two netherite
        // ingots above a consumed diamond mace.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_MACE_NETHERITE.get())
                .m_126130_(" o ")
                .m_126130_(" o ")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.INGOTS_NETHERITE)
                .m_126127_('x', Registration.LGG_MACE_DIAMOND.get())
                .m_126145_("late game golem mace")
                .m_126132_("Late Game Golem Netherite Mace", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42418_))
                .m_176498_(consumer);

        // Three handle-tag items run down the middle column, with two iron blocks in the right
        // column and one iron ingot at top left, six slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_AXE_IRON.get())
                .m_126130_("yxo")
                .m_126130_(" xo")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_206416_('y', Tags.Items.INGOTS_IRON)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem axe")
                .m_126132_("Late Game Golem Iron Axe", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Unlike the emerald mace, which keeps iron ingots, the top-left slot here takes an
        // emerald-tag gem alongside the emerald blocks.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_AXE_EMERALD.get())
                .m_126130_("yxo")
                .m_126130_(" xo")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_EMERALD)
                .m_206416_('y', Tags.Items.GEMS_EMERALD)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem axe")
                .m_126132_("Late Game Golem Emerald Axe", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42616_))
                .m_176498_(consumer);

        // The top-left slot takes a diamond-tag gem; this output is consumed by the netherite axe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_AXE_DIAMOND.get())
                .m_126130_("yxo")
                .m_126130_(" xo")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.STORAGE_BLOCKS_DIAMOND)
                .m_206416_('y', Tags.Items.GEMS_DIAMOND)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem axe")
                .m_126132_("Late Game Golem Diamond Axe", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42415_))
                .m_176498_(consumer);
        
        // Two netherite ingots stacked above a consumed diamond axe, the same column as the
        // netherite sword.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_AXE_NETHERITE.get())
                .m_126130_(" y ")
                .m_126130_(" y ")
                .m_126130_(" x ")
                .m_206416_('y', Tags.Items.INGOTS_NETHERITE)
                .m_126127_('x', Registration.LGG_AXE_DIAMOND.get())
                .m_126145_("late game golem axe")
                .m_126132_("Late Game Golem Netherite Axe", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42418_))
                .m_176498_(consumer);

        // One iron block on top, two iron ingots flanking the centre, and two handle-tag items
        // down the middle, five slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SPEAR_IRON.get())
                .m_126130_(" y ")
                .m_126130_("oxo")
                .m_126130_(" x ")
                .m_206416_('y', Tags.Items.STORAGE_BLOCKS_IRON)
                .m_206416_('o', Tags.Items.INGOTS_IRON)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem spear")
                .m_126132_("Late Game Golem Iron Spear", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42416_))
                .m_176498_(consumer);

        // Same spear shape with an emerald block on top and emerald gems at the sides.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SPEAR_EMERALD.get())
                .m_126130_(" y ")
                .m_126130_("oxo")
                .m_126130_(" x ")
                .m_206416_('y', Tags.Items.STORAGE_BLOCKS_EMERALD)
                .m_206416_('o', Tags.Items.GEMS_EMERALD)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem spear")
                .m_126132_("Late Game Golem Emerald Spear", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42616_))
                .m_176498_(consumer);

        // Same spear shape with diamond materials; this output is consumed by the netherite spear.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SPEAR_DIAMOND.get())
                .m_126130_(" y ")
                .m_126130_("oxo")
                .m_126130_(" x ")
                .m_206416_('y', Tags.Items.STORAGE_BLOCKS_DIAMOND)
                .m_206416_('o', Tags.Items.GEMS_DIAMOND)
                .m_206416_('x', ItemTags.f_13182_)
                .m_126145_("late game golem spear")
                .m_126132_("Late Game Golem Diamond Spear", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42415_))
                .m_176498_(consumer);
        
        // Consumes a diamond spear with a single netherite ingot above it, one ingot fewer than
        // the netherite sword, axe and mace.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_SPEAR_NETHERITE.get())
                .m_126130_("   ")
                .m_126130_(" o ")
                .m_126130_(" x ")
                .m_206416_('o', Tags.Items.INGOTS_NETHERITE)
                .m_126127_('x', Registration.LGG_SPEAR_DIAMOND.get())
                .m_126145_("late game golem spear")
                .m_126132_("Late Game Golem Netherite Spear", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42418_))
                .m_176498_(consumer);

        // Four redstone dust in the corners, three ender pearls above and beside one specific
        // centre item, and a copper ingot at bottom centre, filling all nine slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Registration.LGG_TELEPORTER.get())
                .m_126130_("xox")
                .m_126130_("oyo")
                .m_126130_("xex")
                .m_206416_('x', Tags.Items.DUSTS_REDSTONE)
                .m_206416_('o', Tags.Items.ENDER_PEARLS)
                .m_126127_('y', Items.f_42084_)
                .m_206416_('e', Tags.Items.INGOTS_COPPER)
                .m_126145_("late game golem teleporter")
                .m_126132_("Late Game Golem Teleporter", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42451_))
                .m_176498_(consumer); 
        
        // One teleporter in any slot returns one teleporter. Because the shaped recipe above
        // already uses the id derived from this output, this one is saved under that id plus "2".
        // Its unlock comes from the inherited helper that builds an inventory trigger for the
        // teleporter.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, Registration.LGG_TELEPORTER.get())
                .m_126209_(Registration.LGG_TELEPORTER.get())
                .m_126145_("late game golem teleporter")
                .m_126132_("has_lgg_teleporter", m_125977_(Registration.LGG_TELEPORTER.get()))
                .m_176500_(consumer, RecipeBuilder.m_176493_(Registration.LGG_TELEPORTER.get()) + "2");

        //SMELTING 
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SPEAR_IRON.get()), RecipeCategory.MISC, Items.f_41913_, 0.0f, 200)
                .m_126132_("iron_lgg_weapon_spear", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_iron_smelt_spear");

        // Each smelting recipe turns one weapon back into one item of its tier, giving 0.0f
        // experience after a cook time of 200 ticks, ten seconds at twenty ticks a second. Four
        // weapons share each output, so every recipe is saved under its own explicit name instead
        // of the id derived from the output.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SWORD_IRON.get()), RecipeCategory.MISC, Items.f_41913_, 0.0f, 200)
                .m_126132_("iron_lgg_weapon_sword", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_iron_smelt_sword");

        // Each ingredient names one exact weapon item, so the weapon tag from Registration serves
        // only as the unlock condition, not as the set of items that smelt.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_AXE_IRON.get()), RecipeCategory.MISC, Items.f_41913_, 0.0f, 200)
                .m_126132_("iron_lgg_weapon_axe", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_iron_smelt_axe");

        // The last iron-tier weapon; all four iron weapons give the same item, which is also the
        // centre of the iron upgrade.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_MACE_IRON.get()), RecipeCategory.MISC, Items.f_41913_, 0.0f, 200)
                .m_126132_("iron_lgg_weapon_mace", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_iron_smelt_mace"); 
                
        // The emerald tier starts here and follows the same pattern, with a different output item
        // shared by its four weapons.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SPEAR_EMERALD.get()), RecipeCategory.MISC, Items.f_42110_, 0.0f, 200)
                .m_126132_("emerald_lgg_weapon_spear", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_emerald_smelt_spear");

        // Emerald sword, with the same output and cook settings as the other emerald weapons.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SWORD_EMERALD.get()), RecipeCategory.MISC, Items.f_42110_, 0.0f, 200)
                .m_126132_("emerald_lgg_weapon_sword", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_emerald_smelt_sword");

        // Emerald axe, saved under its own name since its output matches the other emerald
        // recipes.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_AXE_EMERALD.get()), RecipeCategory.MISC, Items.f_42110_, 0.0f, 200)
                .m_126132_("emerald_lgg_weapon_axe", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_emerald_smelt_axe");

        // Last emerald-tier weapon.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_MACE_EMERALD.get()), RecipeCategory.MISC, Items.f_42110_, 0.0f, 200)
                .m_126132_("emerald_lgg_weapon_mace", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_emerald_smelt_mace");
        
        // The diamond tier starts here; its four weapons share one output item.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SPEAR_DIAMOND.get()), RecipeCategory.MISC, Items.f_41959_, 0.0f, 200)
                .m_126132_("diamond_lgg_weapon_spear", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_diamond_smelt_spear");

        // Diamond sword; its criterion name differs from the saved id, and only the saved id must
        // be unique among recipes.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SWORD_DIAMOND.get()), RecipeCategory.MISC, Items.f_41959_, 0.0f, 200)
                .m_126132_("diamond__lgg_weapon_sword", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_diamond_smelt_sword");

        // Diamond axe, the same settings as the diamond sword.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_AXE_DIAMOND.get()), RecipeCategory.MISC, Items.f_41959_, 0.0f, 200)
                .m_126132_("diamond__lgg_weapon_axe", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_diamond_smelt_axe");

        // Last diamond-tier weapon.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_MACE_DIAMOND.get()), RecipeCategory.MISC, Items.f_41959_, 0.0f, 200)
                .m_126132_("diamond__lgg_weapon_mace", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_diamond_smelt_mace");

        // The netherite tier returns the same item that unlocks the netherite weapon crafting
        // recipes above.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SPEAR_NETHERITE.get()), RecipeCategory.MISC, Items.f_42418_, 0.0f, 200)
                .m_126132_("netherite_lgg_weapon_spear", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_netherite_smelt_spear");

        // Netherite sword, giving the same output as the netherite spear.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_SWORD_NETHERITE.get()), RecipeCategory.MISC, Items.f_42418_, 0.0f, 200)
                .m_126132_("netherite_lgg_weapon_sword", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_netherite_smelt_sword");

        // Netherite axe, with its own explicit name to keep the id distinct.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_AXE_NETHERITE.get()), RecipeCategory.MISC, Items.f_42418_, 0.0f, 200)
                .m_126132_("netherite_lgg_weapon_axe", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_netherite_smelt_axe");

        // Last recipe; nothing follows it, so the method returns once this chain has passed its
        // recipe to the consumer.
        SimpleCookingRecipeBuilder.m_246179_(Ingredient.m_43929_(Registration.LGG_MACE_NETHERITE.get()), RecipeCategory.MISC, Items.f_42418_, 0.0f, 200)
                .m_126132_("netherite_lgg_weapon_mace", this.m_206406_(Registration.LGG_WEAPON_TAG))
                .m_176500_(consumer, "lgg_netherite_smelt_mace");
    }
}
