/*
 * Registers the mod's content with Forge under the lategamegolems namespace: one block with its
 * block entity type, a menu type, five entity types, a set of sounds, a spawn egg, golem weapons
 * and other items, plus weapon tiers and item tag keys. Each DeferredRegister collects named
 * suppliers as the static fields are initialized, and init() attaches every register to the mod
 * event bus so those suppliers run when Forge fires the matching registry events. Other code reads
 * entries through the public RegistryObject fields, whose get() works only after the relevant
 * event has fired. Calling init() first loads the class, so all field-level registrations are
 * queued before any register subscribes.
 */
package quaroren.lategamegolems.setup;

import quaroren.lategamegolems.blocks.TickingLight;
import quaroren.lategamegolems.blocks.TickingLightBE;
import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;
import quaroren.lategamegolems.items.AIChips;
import quaroren.lategamegolems.items.DeathProcessItems;
import quaroren.lategamegolems.items.FlamerItem;
import quaroren.lategamegolems.items.FlamerMagicItem;
import quaroren.lategamegolems.items.Gems;
import quaroren.lategamegolems.items.GolemShieldItem;
import quaroren.lategamegolems.items.GolemWeaponItems;
import quaroren.lategamegolems.items.LaserItem;
import quaroren.lategamegolems.items.MinigunItem;
import quaroren.lategamegolems.items.RepairToolKitItem;
import quaroren.lategamegolems.items.TeleportBeam;
import quaroren.lategamegolems.items.TeleportatorItem;
import quaroren.lategamegolems.items.UpgradePackageItem;
import quaroren.lategamegolems.items.Upgrades;
import quaroren.lategamegolems.screen.LGGContainer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every register and every registered entry as static state, shared by the rest of the mod
 * through direct field access.
 */
public class Registration {
    /**
     * Each register is bound to one Forge registry and the namespace string, and the entries below
     * supply only a path, so every id becomes lategamegolems:<path>. The same namespace literal is
     * repeated in the ResourceLocation calls for sounds and tags and must stay identical to this
     * one.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "lategamegolems");
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "lategamegolems");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lategamegolems");
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lategamegolems");
    private static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lategamegolems");
    /**
     * Unlike the other registers, this one is public, so code elsewhere can add sound entries to
     * it, but only before the sound registry event fires.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lategamegolems");

    /**
     * Must be called during mod construction, before Forge fires registry events. A register
     * attached too late misses its event, and its RegistryObjects never resolve. Because this is a
     * static method of this class, the first call triggers class initialization, so every
     * field-level register call below has already queued its supplier by the time the registers
     * subscribe.
     */
    public static void init(){
        // Registry events are posted on the mod-specific bus rather than the global Forge bus, so
        // this is the bus each register has to listen on.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The order of these subscriptions does not set the order in which registries are filled;
        // Forge fires each registry's event on its own schedule, and the lazy suppliers below keep
        // cross-registry references from depending on it.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        CONTAINERS.register(bus);
        ENTITIES.register(bus);
        SOUNDS.register(bus);
    }

    /**
     * The block is built through its no-argument constructor reference only when the block
     * registry event fires; calling LGG_LIGHT.get() before then fails.
     */
    public static final RegistryObject<TickingLight> LGG_LIGHT = BLOCKS.register("lgg_light", TickingLight::new);
    /**
     * The supplier reads LGG_LIGHT.get() only when it runs, after blocks have been registered, and
     * ties this block entity type to that one block. The null passed to the final builder call
     * means no data-fixer type is supplied.
     */
    public static final RegistryObject<BlockEntityType<TickingLightBE>> LGG_LIGHT_BE = BLOCK_ENTITIES.register(
            "lgg_light",
            () -> BlockEntityType.Builder.m_155273_(TickingLightBE::new, LGG_LIGHT.get()).m_58966_(null)
    );

    // SOUNDS
    public static RegistryObject<SoundEvent> LGG_SOUND_LASER = SOUNDS.register("lgg_laser_sound", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "lgg_laser_sound")));
    /**
     * For each sound, the registry path and the path of the ResourceLocation handed to the factory
     * are the same string; if they drift apart, the registry entry and the event's own location
     * disagree. The ids must also match keys in the mod's sounds.json, or playback finds no audio.
     */
    public static RegistryObject<SoundEvent> LGG_SOUND_LASER_ECHO = SOUNDS.register("lgg_laser_sound_echo", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "lgg_laser_sound_echo")));
    public static RegistryObject<SoundEvent> LGG_FIRE_SOUND = SOUNDS.register("lgg_fire", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "lgg_fire")));
    public static RegistryObject<SoundEvent> LGG_MINIGUN_HIT_GROUND = SOUNDS.register("minigunhitground", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "minigunhitground")));
    public static RegistryObject<SoundEvent> LGG_MINIGUN_SHOT = SOUNDS.register("minigunshot", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "minigunshot")));
    /**
     * Sixteen fly-by variants, numbered 01 to 16, each get a separate registration and field.
     * Nothing here groups them, so a caller that wants a random variant has to pick among these
     * fields itself.
     */
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY1 = SOUNDS.register("bullet_flyby-01", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-01")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY2 = SOUNDS.register("bullet_flyby-02", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-02")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY3 = SOUNDS.register("bullet_flyby-03", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-03")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY4 = SOUNDS.register("bullet_flyby-04", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-04")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY5 = SOUNDS.register("bullet_flyby-05", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-05")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY6 = SOUNDS.register("bullet_flyby-06", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-06")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY7 = SOUNDS.register("bullet_flyby-07", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-07")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY8 = SOUNDS.register("bullet_flyby-08", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-08")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY9 = SOUNDS.register("bullet_flyby-09", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-09")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY10 = SOUNDS.register("bullet_flyby-10", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-10")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY11 = SOUNDS.register("bullet_flyby-11", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-11")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY12 = SOUNDS.register("bullet_flyby-12", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-12")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY13 = SOUNDS.register("bullet_flyby-13", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-13")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY14 = SOUNDS.register("bullet_flyby-14", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-14")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY15 = SOUNDS.register("bullet_flyby-15", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-15")));
    public static RegistryObject<SoundEvent> LGG_BULLET_FLY_BY16 = SOUNDS.register("bullet_flyby-16", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "bullet_flyby-16")));
    public static RegistryObject<SoundEvent> LGG_MINIGUN_SPIN = SOUNDS.register("lgg_minigun_spin", () -> SoundEvent.m_262824_(new ResourceLocation("lategamegolems", "lgg_minigun_spin")));

    //ITEMS
    static final Item.Properties ITEM_PROPERTIES = new Item.Properties() ;

    //CONTAINERS
    public static final RegistryObject<MenuType<LGGContainer>> LGG_CONTAINER= CONTAINERS.register("lgg_menu", ()-> new MenuType<LGGContainer>(LGGContainer::new) );

    //ENTITIES

    public static final RegistryObject<EntityType<LGGEntity>> LGG_ENTITY = ENTITIES.register("lgg_entity", () -> EntityType.Builder.<LGGEntity>m_20704_(LGGEntity::new,
            MobCategory.CREATURE).m_20699_(1.4f, 2.7f).m_20702_(16).setShouldReceiveVelocityUpdates(false).m_20712_("lgg_entity"));
    /**
     * Uses the same builder chain as LGG_ENTITY except that the second float is 2.0 instead of
     * 2.7, so the two golem forms differ only in that dimension. Both are CREATURE types that turn
     * off Forge velocity updates, so the server does not push motion packets for them to clients.
     */
    public static final RegistryObject<EntityType<LGGEntityDeactive>> LGG_ENTITY_DEACTIVE = ENTITIES.register("lgg_entity_deactive", () -> EntityType.Builder.<LGGEntityDeactive>m_20704_(LGGEntityDeactive::new,
            MobCategory.CREATURE).m_20699_(1.4f, 2.0f).m_20702_(16).setShouldReceiveVelocityUpdates(false).m_20712_("lgg_entity_deactive"));

    /**
     * The id lgg_pearl is also used by LGG_ENDER_PEARL_PROJECTILE in the item register. The two do
     * not clash because entity types and items live in separate registries. Its chain passes 4 and
     * 10 where the flame and bullet types pass 16 and 20.
     */
    public static final RegistryObject<EntityType<LGGThrowTeleport>> LGG_ENDER_PEARL_ENTITY = ENTITIES.register("lgg_pearl",
            () -> EntityType.Builder.<LGGThrowTeleport>m_20704_(LGGThrowTeleport::new,
            MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20702_(4).m_20717_(10).m_20712_("lgg_pearl"));

    /**
     * The flame and bullet types share an identical chain except for their size floats, 0.1
     * against 0.05. Both add one no-argument call that the pearl and golem types do not make.
     */
    public static final RegistryObject<EntityType<FlameEntity>> LGG_FLAME_ENTITY = ENTITIES.register("lgg_flame_entity",
            () -> EntityType.Builder.<FlameEntity>m_20704_(FlameEntity::new,
            MobCategory.MISC).m_20699_(0.1f, 0.1f).m_20702_(16).m_20717_(20).m_20719_().m_20712_("lgg_flame_entity"));

    /**
     * This is the smallest box of any type here, at 0.05 by 0.05, and it uses the same MISC
     * category as the other projectile-style types.
     */
    public static final RegistryObject<EntityType<BulletEntity>> LGG_BULLET_ENTITY = ENTITIES.register("lgg_bullet_entity",
            () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new,
            MobCategory.MISC).m_20699_(0.05f, 0.05f).m_20702_(16).m_20717_(20).m_20719_().m_20712_("lgg_bullet_entity"));

    /**
     * ForgeSpawnEggItem receives the RegistryObject itself rather than its value, so the entity
     * type is resolved lazily and the egg does not depend on whether items or entity types
     * register first. The two hex ints are the egg's base colour and spot colour.
     */
    public static final RegistryObject<Item> LGG_ENTITY_EGG = ITEMS.register("lgg_entity", () -> new ForgeSpawnEggItem(LGG_ENTITY, 0xC2BFBE, 0x6F1312, ITEM_PROPERTIES));

    /**
     * Every tier passes -1 as the uses value, 1.8 and 0.0 as the two floats, and 0 as the
     * enchantment value. Only the level (2 for iron up to 5 for netherite), the storage-block tag
     * and the repair item vary, and they vary by material, not by weapon kind. So TIER_IRON_SWORD,
     * TIER_IRON_SPEAR, TIER_IRON_MACE and TIER_IRON_AXE are distinct objects holding equal values,
     * and changing one affects only the weapon built from it.
     */
    public static class tiers {
        /**
         * The repair ingredient is wrapped in a supplier, so it is built when first requested
         * rather than while this class loads.
         */
        public static final Tier TIER_IRON_SWORD = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> Ingredient.m_43929_(Items.f_41913_));
        public static final Tier TIER_EMERALD_SWORD = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> Ingredient.m_43929_(Items.f_42110_));
        public static final Tier TIER_DIAMOND_SWORD = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> Ingredient.m_43929_(Items.f_41959_));
        public static final Tier TIER_NETHERITE_SWORD = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> Ingredient.m_43929_(Items.f_42791_));
        public static final Tier TIER_IRON_SPEAR = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> Ingredient.m_43929_(Items.f_41913_));
        public static final Tier TIER_EMERALD_SPEAR = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> Ingredient.m_43929_(Items.f_42110_));
        public static final Tier TIER_DIAMOND_SPEAR = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> Ingredient.m_43929_(Items.f_41959_));
        public static final Tier TIER_NETHERITE_SPEAR = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> Ingredient.m_43929_(Items.f_42791_));
        public static final Tier TIER_IRON_MACE = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> Ingredient.m_43929_(Items.f_41913_));
        public static final Tier TIER_EMERALD_MACE = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> Ingredient.m_43929_(Items.f_42110_));
        public static final Tier TIER_DIAMOND_MACE = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> Ingredient.m_43929_(Items.f_41959_));
        public static final Tier TIER_NETHERITE_MACE = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> Ingredient.m_43929_(Items.f_42791_));
        public static final Tier TIER_IRON_AXE = new ForgeTier(2, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_IRON, () -> Ingredient.m_43929_(Items.f_41913_));
        public static final Tier TIER_EMERALD_AXE = new ForgeTier(3, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_EMERALD, () -> Ingredient.m_43929_(Items.f_42110_));
        public static final Tier TIER_DIAMOND_AXE = new ForgeTier(4, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_DIAMOND, () -> Ingredient.m_43929_(Items.f_41959_));
        public static final Tier TIER_NETHERITE_AXE = new ForgeTier(5, -1, 1.8F, 0.0F, 0, Tags.Blocks.STORAGE_BLOCKS_NETHERITE, () -> Ingredient.m_43929_(Items.f_42791_));
    }

    /**
     * The integer argument rises with material within each weapon kind. Swords go 21, 23, 25, 27
     * and spears go 22, 24, 26, 28, both in steps of 2. Every weapon passes -3.7 as its float
     * argument, and each one uses the tier that matches both its kind and its material.
     */
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_IRON = ITEMS.register("lgg_sword_iron", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_IRON_SWORD, 21, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_EMERALD = ITEMS.register("lgg_sword_emerald", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_EMERALD_SWORD, 23, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_DIAMOND = ITEMS.register("lgg_sword_diamond", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_DIAMOND_SWORD, 25, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSwordItem> LGG_SWORD_NETHERITE = ITEMS.register("lgg_sword_netherite", () -> new GolemWeaponItems.GolemSwordItem(tiers.TIER_NETHERITE_SWORD, 27, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_IRON = ITEMS.register("lgg_spear_iron", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_IRON_SPEAR, 22, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_EMERALD = ITEMS.register("lgg_spear_emerald", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_EMERALD_SPEAR, 24, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_DIAMOND = ITEMS.register("lgg_spear_diamond", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_DIAMOND_SPEAR, 26, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemSpearItem> LGG_SPEAR_NETHERITE = ITEMS.register("lgg_spear_netherite", () -> new GolemWeaponItems.GolemSpearItem(tiers.TIER_NETHERITE_SPEAR, 28, -3.7f,  ITEM_PROPERTIES));
    /**
     * Axes gain the most per material: 25, 31, 37, 43 in steps of 6, so iron to netherite adds 18.
     */
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_IRON = ITEMS.register("lgg_axe_iron", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_IRON_AXE, 25, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_EMERALD = ITEMS.register("lgg_axe_emerald", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_EMERALD_AXE, 31, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_DIAMOND = ITEMS.register("lgg_axe_diamond", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_DIAMOND_AXE, 37, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemAxeItem> LGG_AXE_NETHERITE = ITEMS.register("lgg_axe_netherite", () -> new GolemWeaponItems.GolemAxeItem(tiers.TIER_NETHERITE_AXE, 43, -3.7f,  ITEM_PROPERTIES));
    /**
     * Maces go 21, 25, 31, 35, in uneven steps of 4, 6 and 4, so diamond is the largest jump.
     */
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_IRON = ITEMS.register("lgg_mace_iron", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_IRON_MACE, 21, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_EMERALD = ITEMS.register("lgg_mace_emerald", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_EMERALD_MACE, 25, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_DIAMOND = ITEMS.register("lgg_mace_diamond", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_DIAMOND_MACE, 31, -3.7f,  ITEM_PROPERTIES));
    public static final RegistryObject<GolemWeaponItems.GolemMaceItem> LGG_MACE_NETHERITE = ITEMS.register("lgg_mace_netherite", () -> new GolemWeaponItems.GolemMaceItem(tiers.TIER_NETHERITE_MACE, 35, -3.7f,  ITEM_PROPERTIES));

    /**
     * Like most items here, the AI chips share the single ITEM_PROPERTIES instance.
     * Item.Properties setters change and return the same object, so a setter called on it would
     * affect every item built from it.
     */
    public static final RegistryObject<AIChips.AIFollowItem> LGG_AI_CHIP_FOLLOWER = ITEMS.register("lgg_ai_chip_follower", () -> new AIChips.AIFollowItem(ITEM_PROPERTIES));
    public static final RegistryObject<AIChips.AIGuardItem> LGG_AI_CHIP_GUARD = ITEMS.register("lgg_ai_chip_guard", () -> new AIChips.AIGuardItem(ITEM_PROPERTIES));

    public static final RegistryObject<GolemShieldItem> LGG_SHIELD = ITEMS.register("lgg_shield", () -> new GolemShieldItem(ITEM_PROPERTIES));
    public static final RegistryObject<LaserItem> LGG_LASER = ITEMS.register("lgg_laser", () -> new LaserItem(ITEM_PROPERTIES));
    public static final RegistryObject<FlamerItem> LGG_FLAMER = ITEMS.register("lgg_flamer", () -> new FlamerItem(ITEM_PROPERTIES));
    /**
     * Both heavy flamers are registered as plain Item rather than as the flamer classes their
     * lighter counterparts use, so they carry no behaviour of their own from this class.
     */
    public static final RegistryObject<Item> LGG_HEAVY_FLAMER = ITEMS.register("lgg_heavy_flamer", () -> new Item(ITEM_PROPERTIES));
    public static final RegistryObject<FlamerMagicItem> LGG_FLAMER_MAGIC = ITEMS.register("lgg_flamer_magic", () -> new FlamerMagicItem(ITEM_PROPERTIES));
    public static final RegistryObject<Item> LGG_HEAVY_FLAMER_MAGIC = ITEMS.register("lgg_heavy_flamer_magic", () -> new Item(ITEM_PROPERTIES));
    public static final RegistryObject<UpgradePackageItem> LGG_UPGRADE_PACKAGE = ITEMS.register("lgg_upgrade_package", () -> new UpgradePackageItem(ITEM_PROPERTIES));
    public static final RegistryObject<RepairToolKitItem> LGG_REPAIR_TOOLKIT = ITEMS.register("lgg_repair_toolkit", () -> new RepairToolKitItem(ITEM_PROPERTIES));
    public static final RegistryObject<MinigunItem> LGG_MINIGUN = ITEMS.register("lgg_minigun", () -> new MinigunItem(ITEM_PROPERTIES));

    /**
     * The teleporter builds its own Properties instead of chaining onto the shared
     * ITEM_PROPERTIES. That keeps the limit of 1 set here from reaching every other item that
     * reuses the shared instance.
     */
    public static final RegistryObject<TeleportatorItem> LGG_TELEPORTER = ITEMS.register("lgg_teleporter", () -> new TeleportatorItem(new Item.Properties().m_41487_(1)));
    /**
     * This item shares the path lgg_pearl with the pearl entity type; each registry keeps its own
     * namespace of ids.
     */
    public static final RegistryObject<TeleportBeam> LGG_ENDER_PEARL_PROJECTILE = ITEMS.register("lgg_pearl", () -> new TeleportBeam(ITEM_PROPERTIES));

    /**
     * The five gems are separate nested classes of Gems, each registered with the shared
     * properties under its own id.
     */
    public static final RegistryObject<Gems.GemOfRegenirationItem> LGG_GEM_REGEN = ITEMS.register("lgg_gem_regen", () -> new Gems.GemOfRegenirationItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfSwimmingSpeedItem> LGG_GEM_SWIM_SPEED = ITEMS.register("lgg_gem_swim_speed", () -> new Gems.GemOfSwimmingSpeedItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfStrengthItem> LGG_GEM_STRENGTH = ITEMS.register("lgg_gem_strength", () -> new Gems.GemOfStrengthItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfFireResistanceItem> LGG_GEM_FIRE_RESISTANCE = ITEMS.register("lgg_gem_fire_resistance", () -> new Gems.GemOfFireResistanceItem(ITEM_PROPERTIES));
    public static final RegistryObject<Gems.GemOfSpeedItem> LGG_GEM_SPEED = ITEMS.register("lgg_gem_speed", () -> new Gems.GemOfSpeedItem(ITEM_PROPERTIES));
    /**
     * The five death-process variants are separate nested classes of DeathProcessItems, each
     * registered under its own id.
     */
    public static final RegistryObject<DeathProcessItems.DeactivateDeathProcessItem> LGG_DEATH_PROCESS_DEACTIVATE = ITEMS.register("lgg_death_process_deactivate", () -> new DeathProcessItems.DeactivateDeathProcessItem(ITEM_PROPERTIES));
    public static final RegistryObject<DeathProcessItems.DeactivateAndTeleportDeathProcessItem> LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT = ITEMS.register("lgg_death_process_deactivate_teleport", () -> new DeathProcessItems.DeactivateAndTeleportDeathProcessItem(ITEM_PROPERTIES));
    public static final RegistryObject<DeathProcessItems.ExplodeDeathProcessItem> LGG_DEATH_PROCESS_EXPLODE = ITEMS.register("lgg_death_process_explode", () -> new DeathProcessItems.ExplodeDeathProcessItem(ITEM_PROPERTIES));
    public static final RegistryObject<DeathProcessItems.SelfRepairDeathProcessItem> LGG_DEATH_PROCESS_SELF_REPAIR = ITEMS.register("lgg_death_process_self_repair", () -> new DeathProcessItems.SelfRepairDeathProcessItem(ITEM_PROPERTIES));
    public static final RegistryObject<DeathProcessItems.SelfRepairTeleportDeathProcessItem> LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT = ITEMS.register("lgg_death_process_self_repair_teleport", () -> new DeathProcessItems.SelfRepairTeleportDeathProcessItem(ITEM_PROPERTIES));
    /**
     * The four upgrades follow the same iron, emerald, diamond and netherite order as the weapon
     * tiers, mapped to Upgrade1Item through Upgrade4Item.
     */
    public static final RegistryObject<Upgrades.Upgrade1Item> LGG_UPGRADE_IRON = ITEMS.register("lgg_upgrade_iron", () -> new Upgrades.Upgrade1Item(ITEM_PROPERTIES));
    public static final RegistryObject<Upgrades.Upgrade2Item> LGG_UPGRADE_EMERALD = ITEMS.register("lgg_upgrade_emerald", () -> new Upgrades.Upgrade2Item(ITEM_PROPERTIES));
    public static final RegistryObject<Upgrades.Upgrade3Item> LGG_UPGRADE_DIAMOND = ITEMS.register("lgg_upgrade_diamond", () -> new Upgrades.Upgrade3Item(ITEM_PROPERTIES));
    public static final RegistryObject<Upgrades.Upgrade4Item> LGG_UPGRADE_NETHERITE = ITEMS.register("lgg_upgrade_netherite", () -> new Upgrades.Upgrade4Item(ITEM_PROPERTIES));


    /**
     * Registers a BlockItem whose path equals the block's path, so the block and its item share
     * one id across the two registries. It has to run before the item registry event fires, for
     * example from a static field initializer like those above. block.get() is called only inside
     * the supplier, by which point blocks already exist.
     */
    public static <B extends Block> RegistryObject<Item> fromBlock(RegistryObject<B> block) {
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), ITEM_PROPERTIES));
    }


    /**
     * A TagKey only names a tag, and its members come from data-pack tag files named by the path.
     * A key with no matching file behaves as an empty tag, not as an error.
     */
    public static final TagKey<Item> LGG_SWORD_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_sword_tag"));
    public static final TagKey<Item> LGG_SPEAR_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_spear_tag"));
    public static final TagKey<Item> LGG_AXE_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_axe_tag"));
    public static final TagKey<Item> LGG_MACE_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_mace_tag"));
    /**
     * This general weapon tag sits beside the four per-kind tags; any overlap between them is set
     * by the data files, not by this class.
     */
    public static final TagKey<Item> LGG_WEAPON_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_weapon_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_special_weapon_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_ARM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_special_weapon_arm_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_SHOULDER_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_special_weapon_shoulder_tag"));
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_special_weapon_heavy_tag"));
    /**
     * The path here is lgg_special_weapon_remove_arm_tag, and the tag file must carry that exact
     * name, which differs from the field name.
     */
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_special_weapon_remove_arm_tag"));
    /**
     * Unlike the other paths, this one has no _tag suffix, so its data file must be named without
     * it.
     */
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_special_weapon_heavy_upper_body"));
    public static final TagKey<Item> LGG_AI_CHIP_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_ai_chip_tag"));
    public static final TagKey<Item> LGG_GEM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_gem_tag"));
    public static final TagKey<Item> LGG_DEATH_PROCESS_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_death_process_tag"));
    /**
     * Like every key above, this one is built from the item registry key, so it can only hold
     * items, never blocks or entity types.
     */
    public static final TagKey<Item> LGG_UPGRADE_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("lategamegolems","lgg_upgrade_tag"));
}
