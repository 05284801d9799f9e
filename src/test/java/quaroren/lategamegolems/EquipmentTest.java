/*
 * Drives the golem and its items on a fresh TestWorld in every test, calling the golem's and
 * items' methods directly and checking health, attributes, goal priorities, effects, slot
 * contents, saved state and tooltip text. The put helper writes straight into the golem's item
 * handler, so the golem reacts to the change as it would to a menu edit. The goals helper reads a
 * protected goal selector by reflection, so tests can compare priorities against the golem's own
 * goal fields. The iron golem type is built once, on first use, and then shared by every test that
 * needs it.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static quaroren.lategamegolems.setup.Registration.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.screen.LGGContainer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The golem and its equipment: upgrade package, menu, slot effects, iron healing, saving, config, tooltips. */
class EquipmentTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Null until the first ironGolemType() call, which fills it; later calls and later tests reuse
     * the same instance.
     */
    private static EntityType<IronGolem> ironGolemType;

    // The host's plain iron golem type, with the attributes the host gives living entities.
    private static EntityType<IronGolem> ironGolemType() {
        // Only the first call builds the type and makes the attribute put, so that work happens
        // once per test run.
        if (ironGolemType == null) {
            ironGolemType = EntityType.Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20712_("iron_golem");
            new EntityAttributeCreationEvent(new HashMap<>()).put(ironGolemType, LivingEntity.m_21183_().m_22265_());
        }
        return ironGolemType;
    }

    private static ItemStack stack(Supplier<? extends Item> item) {
        return new ItemStack(item.get());
    }

    // Puts a stack into a golem slot as the menu does (the handler then calls onContentsChanged).
    private static void put(LGGEntity golem, int slot, Supplier<? extends Item> item) {
        // A null item clears the slot with the empty stack, never with null, which is how the
        // removal cases (upgrade, AI chip, special weapons) are driven.
        golem.inventory.setStackInSlot(slot, item == null ? ItemStack.f_41583_ : stack(item));
    }

    // The priority of each goal in a selector (the mob's selectors are protected).
    private static Map<Goal, Integer> goals(Mob mob, String selector) throws Exception {
        // The selector is a Mob field name, passed as f_21345_ or f_21346_ by the tests; any other
        // name throws NoSuchFieldException, which the throws clause hands back to the test as a
        // failure.
        var field = Mob.class.getDeclaredField(selector);
        field.setAccessible(true);
        // The map is keyed by goal instance, so a test compares against the golem's goal fields; a
        // goal wrapped twice would keep only the priority read last.
        Map<Goal, Integer> goals = new HashMap<>();
        for (WrappedGoal wrapped : ((GoalSelector) field.get(mob)).getAvailableGoals()) {
            goals.put(wrapped.getGoal(), wrapped.getPriority());
        }
        return goals;
    }

    private static int amplifier(LivingEntity entity, MobEffect effect) {
        // Matches effects by identity and returns the amplifier of the first match, or -1 when
        // there is none, so 0 means the first level and 1 the second in the gem test.
        return entity.m_21220_().stream().filter(e -> e.getEffect() == effect).mapToInt(MobEffectInstance::getAmplifier).findFirst().orElse(-1);
    }

    // Health/max armor toughness damage
    private static String stats(LGGEntity golem) {
        // The last value is cast to float, so the expected strings carry float-rounded numbers
        // such as 32.3 and 28.5.
        return golem.m_21223_() + "/" + golem.m_21233_() + " " + golem.m_21133_(Attributes.f_22284_) + " "
                + golem.m_21133_(Attributes.f_22285_) + " " + (float) golem.m_21133_(Attributes.f_22281_);
    }

    @Test
    void upgradePackageTurnsIronGolemIntoLateGameGolem() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0, 64, 0);
        IronGolem iron = world.add(new IronGolem(ironGolemType(), world.level), 3, 64, 4);
        iron.m_6593_(Component.m_237115_("Bob"));
        iron.m_5618_(30.0F);
        iron.m_5616_(45.0F);
        // Two packages go in the hand, so a count of 1 afterwards shows that exactly one was used.
        ItemStack pack = new ItemStack(LGG_UPGRADE_PACKAGE.get(), 2);
        player.m_21008_(HAND, pack);
        Item item = pack.m_41720_();

        assertEquals(InteractionResult.SUCCESS, item.m_6880_(pack, player, iron, HAND));
        assertTrue(iron.m_213877_());
        // The new golem is looked for inside the old golem's bounding box, which is still readable
        // after that golem is gone.
        List<LGGEntity> golems = world.level.m_45976_(LGGEntity.class, iron.m_20191_());
        LGGEntity golem = golems.get(0);
        // Exactly one golem appears, at the old position, with the custom name and both rotations
        // carried over, and the stack has gone from 2 to 1.
        assertEquals(List.of(1, iron.m_20182_(), "Bob", 30.0F, 45.0F, 1),
                List.of(golems.size(), golem.m_20182_(), golem.m_7755_().getString(), golem.f_20883_, golem.m_6080_(), pack.m_41613_()));

        // On the golem itself, and on the client side, nothing happens.
        assertEquals(InteractionResult.PASS, item.m_6880_(pack, player, golem, HAND));
        // The client case uses its own ClientLevel with an anonymous Player subclass; the iron
        // golem is added to that level before the interaction.
        ClientLevel client = new ClientLevel(Level.f_46428_);
        IronGolem clientIron = new IronGolem(ironGolemType(), client);
        client.m_7967_(clientIron);
        assertEquals(InteractionResult.PASS, item.m_6880_(pack, new Player(client) {}, clientIron, HAND));
        assertFalse(clientIron.m_213877_() || golem.m_213877_());
        // The count still being 1 shows that neither PASS call used up a package.
        assertEquals(1, pack.m_41613_());
    }

    @Test
    void emptyHandOpensGolemMenuWhereShiftClickFillsSlots() {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        ServerPlayer player = world.player(2, 64, 0);
        // Inventory slot 9 is the first main slot above the hotbar, and slot 1 is in the hotbar.
        player.m_150109_().m_6836_(9, stack(LGG_AI_CHIP_FOLLOWER));
        player.m_150109_().m_6836_(1, stack(LGG_DEATH_PROCESS_DEACTIVATE));

        assertEquals(InteractionResult.CONSUME, golem.m_6071_(player, HAND));
        LGGContainer menu = assertInstanceOf(LGGContainer.class, player.f_36096_);
        // 47 slots: the golem's 11 at indices 0 to 10, the player's 27 main slots at 11 to 37 and
        // the 9 hotbar slots at 38 to 46, so menu index 11 is inventory 9 and 39 is hotbar slot 1.
        assertEquals(47, menu.f_38839_.size());
        assertEquals(List.of(9, 1), List.of(menu.m_38853_(11).getSlotIndex(), menu.m_38853_(39).getSlotIndex()));

        // Each stack moved from the player's side lands in the one golem slot that accepts it, and
        // the player's slot is left empty.
        menu.m_7648_(player, 11);
        menu.m_7648_(player, 39);
        assertTrue(golem.getItem(LGGEntity.SLOT_AI_CHIP).m_150930_(LGG_AI_CHIP_FOLLOWER.get()));
        assertTrue(golem.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(LGG_DEATH_PROCESS_DEACTIVATE.get()));
        assertTrue(player.m_150109_().m_8020_(9).m_41619_() && player.m_150109_().m_8020_(1).m_41619_());
        // By now the player has opened the menu and moved stacks, and the golem's owner UUID is
        // that player's.
        assertEquals(player.m_20148_(), golem.getOwnerUUID());

        // The validity check holds only while the player is near and the golem lives: moving from
        // 2 to 9 blocks away, or dropping health to 0, turns it false.
        assertTrue(menu.m_6875_(player));
        player.m_6034_(9, 64, 0);
        assertFalse(menu.m_6875_(player));
        // The player moves back into range first, so only the zero health can fail the last check.
        player.m_6034_(2, 64, 0);
        golem.m_21153_(0.0F);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void menuSlotsTakeWhatTheShippedTagsAllow() {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        ServerPlayer player = world.player(2, 64, 0);
        LGGContainer menu = (LGGContainer) golem.m_7208_(1, player.m_150109_(), player);
        // Eight samples, one of each kind, the last a full stack of 64; each row records which
        // samples a golem slot accepts and, after the slash, how many of the last sample it would
        // hold.
        List<ItemStack> samples = List.of(stack(LGG_DEATH_PROCESS_EXPLODE), stack(LGG_AI_CHIP_GUARD), stack(LGG_LASER), stack(LGG_MINIGUN),
                stack(LGG_GEM_SPEED), stack(LGG_UPGRADE_IRON), stack(LGG_MACE_IRON), new ItemStack(Items.f_42416_, 64));
        List<String> accepted = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            StringBuilder row = new StringBuilder();
            for (ItemStack sample : samples) {
                row.append(menu.m_38853_(i).m_5857_(sample) ? '1' : '0');
            }
            accepted.add(row + "/" + menu.m_38853_(i).m_5866_(samples.get(7)));
        }
        // Slot 0 takes only the death module, 1 the AI chip, 2 and 3 either special weapon, 4 and
        // 5 gems, 6 the upgrade and 7 the weapon, one item each; slots 8 to 10 take anything, up
        // to 64.
        assertEquals(List.of("10000000/1", "01000000/1", "00110000/1", "00110000/1", "00001000/1", "00001000/1", "00000100/1",
                "00000010/1", "11111111/64", "11111111/64", "11111111/64"), accepted);

        // A heavy weapon placed, not merely checked, ejects a normal one from the other slot into the player's inventory and then fills both.
        put(golem, 3, LGG_LASER);
        assertTrue(menu.m_38853_(2).m_5857_(stack(LGG_MINIGUN)));
        assertTrue(golem.inventory.getStackInSlot(3).m_150930_(LGG_LASER.get()) && player.m_150109_().m_8020_(0).m_41619_());
        // Placing the minigun moves the laser from slot 3 into the player's first free slot, and
        // slot 3 is then empty in both the handler and getItem.
        menu.m_38853_(2).m_5852_(stack(LGG_MINIGUN));
        assertTrue(player.m_150109_().m_8020_(0).m_150930_(LGG_LASER.get()));
        assertTrue(golem.inventory.getStackInSlot(3).m_41619_() && golem.getItem(3).m_41619_());
        // With a heavy weapon in slot 2, slot 3 now refuses both a laser and a shield.
        assertFalse(menu.m_38853_(3).m_5857_(stack(LGG_LASER)) || menu.m_38853_(3).m_5857_(stack(LGG_SHIELD)));
        // With the player's inventory full, the other slot's swap drops the ejected weapon.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, new ItemStack(Items.f_42416_, 64));
        put(golem, 2, LGG_LASER);
        assertTrue(menu.m_38853_(3).m_5857_(stack(LGG_MINIGUN)));
        assertTrue(golem.inventory.getStackInSlot(2).m_150930_(LGG_LASER.get()));
        menu.m_38853_(3).m_5852_(stack(LGG_MINIGUN));
        // The ejected laser is found as an item entity in a 20-block box around the golem.
        List<ItemEntity> dropped = world.level.m_45976_(ItemEntity.class, new AABB(-10, 54, -10, 10, 74, 10));
        assertTrue(dropped.get(0).m_32055_().m_150930_(LGG_LASER.get()));
    }

    @Test
    void upgradeTiersScaleHealthOnlyOnFirstUpgradeAndKeepFractionOnRemoval() {
        LGGEntity golem = new TestWorld().golem(0, 64, 0);
        // Health is set to 60 of the base 120, half of it, so any rescale on the first upgrade
        // shows up.
        golem.m_21153_(60.0F);
        // A diamond axe multiplies the attack damage by 1.9 at every tier.
        put(golem, LGGEntity.SLOT_WEAPON, LGG_AXE_DIAMOND);
        assertEquals(0.46, golem.m_21133_(Attributes.f_22282_), 1e-6);
        List<String> seen = new ArrayList<>();
        for (var upgrade : List.of(LGG_UPGRADE_IRON, LGG_UPGRADE_EMERALD, LGG_UPGRADE_DIAMOND)) {
            put(golem, LGGEntity.SLOT_UPGRADE, upgrade);
            seen.add(stats(golem));
        }
        put(golem, LGGEntity.SLOT_UPGRADE, null);
        seen.add(stats(golem));
        // The first upgrade keeps the half, 60/120 becoming 90/180; later tiers leave health at
        // 90; removal keeps 90/300 = 0.3, giving 36/120. Damage is 1.9 times 17, 18, 19, then 15.
        assertEquals(List.of("90.0/180.0 15.0 0.0 32.3", "90.0/240.0 20.0 0.0 34.2", "90.0/300.0 25.0 10.0 36.1", "36.0/120.0 0.0 0.0 28.5"), seen);
    }

    @Test
    void gemsGiveEffectsKeptUpByTheTick() throws Exception {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        put(golem, LGGEntity.SLOT_CRYSTAL, LGG_GEM_REGEN);
        // One regen gem gives amplifier 0; the same gem in the second crystal slot raises it to 1.
        assertEquals(0, amplifier(golem, MobEffects.f_19605_));
        put(golem, LGGEntity.SLOT_CRYSTAL_2, LGG_GEM_REGEN);
        assertEquals(1, amplifier(golem, MobEffects.f_19605_));
        // After 70 ticks the effect is still at 1, so the tick keeps it up, and the other effect
        // checked is absent because no gem here grants it.
        world.tick(70);
        assertEquals(1, amplifier(golem, MobEffects.f_19605_));
        assertEquals(-1, amplifier(golem, MobEffects.f_19596_));

        // The host asks m_6129_ whether fluids push the entity.
        var pushedByFluid = LGGEntity.class.getDeclaredMethod("m_6129_");
        pushedByFluid.setAccessible(true);
        // With two regen gems fluids still push the golem; putting a swim-speed gem in the second
        // crystal slot turns the check false.
        assertEquals(true, pushedByFluid.invoke(golem));
        put(golem, LGGEntity.SLOT_CRYSTAL_2, LGG_GEM_SWIM_SPEED);
        assertEquals(false, pushedByFluid.invoke(golem));
    }

    @Test
    void aiChipsSwapMovementGoals() throws Exception {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        // A target is set first, so the attack goal's start check shows what the chip does rather
        // than whether a target exists.
        golem.m_6710_(world.player(5, 64, 0));
        put(golem, LGGEntity.SLOT_AI_CHIP, LGG_AI_CHIP_FOLLOWER);
        // The follower chip puts the follow goal at priority 4, and putting it in the slot sets no
        // owner.
        assertEquals(4, goals(golem, "f_21345_").get(golem.followMobGoal));
        assertNull(golem.getOwnerUUID());

        // The current move goal instance is kept, to show that the guard chip takes it out of the
        // selector, not just out of the field.
        Goal move = golem.moveTowardsTargetGoal;
        put(golem, LGGEntity.SLOT_AI_CHIP, LGG_AI_CHIP_GUARD);
        Map<Goal, Integer> guarded = goals(golem, "f_21345_");
        assertEquals(4, guarded.get(golem.attackGoal));
        assertFalse(List.of(move, golem.strollInVillageGoal, golem.backToVillageGoal, golem.followMobGoal).stream().anyMatch(guarded::containsKey));
        assertFalse(golem.attackGoal.m_8036_());

        // Removing the chip rebuilds the default set, with attack at 4, move towards target at 5
        // and both village goals at 6, and the attack goal can start again.
        put(golem, LGGEntity.SLOT_AI_CHIP, null);
        Map<Goal, Integer> rebuilt = goals(golem, "f_21345_");
        assertEquals(List.of(4, 5, 6, 6), List.of(rebuilt.get(golem.attackGoal), rebuilt.get(golem.moveTowardsTargetGoal),
                rebuilt.get(golem.strollInVillageGoal), rebuilt.get(golem.backToVillageGoal)));
        assertTrue(golem.attackGoal.m_8036_());
    }

    @Test
    void specialWeaponsBringTheirOwnTargetGoals() throws Exception {
        LGGEntity golem = new TestWorld().golem(0, 64, 0);
        // With no special weapons the default target goal sits at priority 3.
        assertEquals(3, goals(golem, "f_21346_").get(golem.nearestAttackableTargetGoal));
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON, LGG_LASER);
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON_2, LGG_FLAMER);
        Map<Goal, Integer> targets = goals(golem, "f_21346_");
        // Laser and flamer each bring their own target goal at 2, the priority-3 default leaves,
        // and the attack flags follow the slots.
        assertFalse(targets.containsValue(3));
        assertEquals(List.of(2, 2), List.of(targets.get(golem.laserTarget), targets.get(golem.fireTarget)));
        assertTrue(golem.doLaserAttack && golem.doFlameAttack && !golem.doMinigunAttack);

        // Swapping the laser for a minigun and clearing the second slot removes both earlier goals
        // and leaves only the minigun's.
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON, LGG_MINIGUN);
        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON_2, null);
        targets = goals(golem, "f_21346_");
        assertEquals(2, targets.get(golem.minigunTarget));
        assertFalse(targets.containsKey(golem.laserTarget) || targets.containsKey(golem.fireTarget) || targets.containsValue(3));
        assertTrue(golem.doMinigunAttack && !golem.doLaserAttack && !golem.doFlameAttack);

        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON, null);
        targets = goals(golem, "f_21346_");
        assertEquals(3, targets.get(golem.nearestAttackableTargetGoal));
        // With both slots empty the default comes back exactly once, with no duplicate after the
        // repeated swaps.
        assertEquals(1, targets.values().stream().filter(p -> p == 3).count());
        assertFalse(golem.doMinigunAttack);

        put(golem, LGGEntity.SLOT_SPECIAL_WEAPON_2, LGG_SHIELD);
        // A hit of 20 leaves the golem at 103 while the shield is in the second special slot.
        golem.m_6469_(DamageSource.m_19370_(golem), 20.0F);
        assertEquals(103.0F, golem.m_21223_(), 1e-4);
    }

    @Test
    void ironIngotHealsDamagedGolem() {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        ServerPlayer player = world.player(2, 64, 0);
        ItemStack ingots = new ItemStack(Items.f_42416_, 3);
        player.m_21008_(HAND, ingots);
        // At 50 of 120, one ingot heals 40, reaching 90, and is used up, leaving 2.
        golem.m_21153_(50.0F);
        assertEquals(InteractionResult.CONSUME, golem.m_6071_(player, HAND));
        assertEquals(90.0F, golem.m_21223_());
        assertEquals(2, ingots.m_41613_());
    }

    @Test
    void ironIngotIsKeptInCreativeAndOpensTheMenuAtFullHealth() {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        ServerPlayer player = world.player(2, 64, 0);
        ItemStack ingots = new ItemStack(Items.f_42416_, 3);
        player.m_21008_(HAND, ingots);
        // With this ability flag set, neither interaction uses an ingot, so the count stays at 3.
        player.m_150110_().f_35937_ = true;
        golem.m_21153_(100.0F);
        // At 100, the 40-point heal is capped at the maximum of 120 and no menu opens; the second
        // interaction, now at full health, opens the menu.
        golem.m_6071_(player, HAND);
        assertEquals(120.0F, golem.m_21223_());
        assertFalse(player.f_36096_ instanceof LGGContainer);
        golem.m_6071_(player, HAND);
        assertInstanceOf(LGGContainer.class, player.f_36096_);
        assertEquals(3, ingots.m_41613_());
    }

    @Test
    void savedGolemLoadsWithSameEquipmentAndState() throws Exception {
        TestWorld world = new TestWorld();
        // The golem stands at 40, 70, -20, the position later read back as its teleport position.
        LGGEntity golem = world.golem(40, 70, -20);
        ServerPlayer player = world.player(41, 70, -20);
        // This interaction makes the player the owner saved below.
        golem.m_6071_(player, HAND);
        put(golem, LGGEntity.SLOT_DEATH_PROCESS, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT);
        put(golem, LGGEntity.SLOT_AI_CHIP, LGG_AI_CHIP_FOLLOWER);
        put(golem, LGGEntity.SLOT_UPGRADE, LGG_UPGRADE_NETHERITE);
        put(golem, LGGEntity.SLOT_CRYSTAL, LGG_GEM_STRENGTH);
        // Slot 9 is one of the free slots; its 5 ingots check that stack counts survive the round
        // trip.
        golem.inventory.setStackInSlot(9, new ItemStack(Items.f_42416_, 5));
        golem.setSelfRepairCooldown(1234);
        golem.m_21153_(300.0F);
        CompoundTag nbt = new CompoundTag();
        golem.m_7380_(nbt);

        LGGEntity loaded = new LGGEntity(LGG_ENTITY.get(), world.level);
        // The loaded golem starts at 0, 64, 0, so the teleport position in the check must come
        // from the tag and not from its own spot.
        loaded.m_6034_(0, 64, 0);
        loaded.m_7378_(nbt);
        world.level.m_7967_(loaded);
        for (int i = 0; i < 12; i++) {
            assertEquals(golem.inventory.getStackInSlot(i).toString(), loaded.inventory.getStackInSlot(i).toString());
        }
        // The netherite upgrade gives a maximum of 360 while health stays at the saved 300; the
        // strength gem's effect is back at amplifier 0.
        assertEquals(List.of(new BlockPos(40, 70, -20), "minecraft:overworld", 1234, player.m_20148_(), 300.0F, 360.0F, 0),
                List.of(loaded.getTeleportPos(), loaded.getTeleportDimension(), loaded.getSelfRepairCooldown(), loaded.getOwnerUUID(),
                        loaded.m_21223_(), loaded.m_21233_(), amplifier(loaded, MobEffects.f_19600_)));
        // The follower chip's goal is rebuilt at priority 4 on load.
        assertEquals(4, goals(loaded, "f_21345_").get(loaded.followMobGoal));
        assertTrue(loaded.getTrackedGolem());
    }

    @Test
    void golemIsNeverAngryAtPlayersByDefault() {
        TestWorld world = new TestWorld();
        LGGEntity golem = world.golem(0, 64, 0);
        ServerPlayer player = world.player(2, 64, 0);
        // Even with this player's UUID and a value of 600 set on the golem, the check against the
        // player stays false.
        golem.m_6925_(player.m_20148_());
        golem.m_7870_(600);
        assertFalse(golem.m_21674_(player));
    }

    @Test
    void itemTooltipsListTheirClassLines() {
        // The world is built only for its side effects; the reference is dropped.
        new TestWorld();
        Map<String, List<String>> lines = new TreeMap<>();
        // One item per tooltip class; the four weapon classes between them take each tier's branch.
        for (Supplier<? extends Item> item : List.<Supplier<? extends Item>>of(LGG_AXE_DIAMOND, LGG_SWORD_IRON, LGG_MACE_EMERALD,
                LGG_SPEAR_NETHERITE, LGG_DEATH_PROCESS_DEACTIVATE, LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT, LGG_DEATH_PROCESS_EXPLODE,
                LGG_DEATH_PROCESS_SELF_REPAIR, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT, LGG_FLAMER, LGG_FLAMER_MAGIC, LGG_GEM_FIRE_RESISTANCE,
                LGG_GEM_REGEN, LGG_GEM_SPEED, LGG_GEM_STRENGTH, LGG_GEM_SWIM_SPEED, LGG_LASER, LGG_MINIGUN, LGG_REPAIR_TOOLKIT, LGG_TELEPORTER,
                LGG_UPGRADE_DIAMOND, LGG_UPGRADE_EMERALD, LGG_UPGRADE_IRON, LGG_UPGRADE_NETHERITE, LGG_UPGRADE_PACKAGE)) {
            List<Component> tooltip = new ArrayList<>();
            // Null is passed for the level and the flag, so each tooltip is built from the stack
            // alone.
            item.get().m_7373_(stack(item), null, tooltip, null);
            // Keys drop the id's first four characters, so lgg_axe_diamond becomes axe_diamond;
            // the TreeMap keeps them sorted, which makes the count string alphabetical.
            lines.put(ForgeRegistries.ITEMS.getKey(item.get()).m_135815_().substring(4), tooltip.stream().map(Component::getString).toList());
        }
        StringBuilder counts = new StringBuilder();
        lines.forEach((id, l) -> counts.append(id).append('=').append(l.size()).append(' '));
        assertEquals("axe_diamond=5 death_process_deactivate=4 death_process_deactivate_teleport=5 death_process_explode=2 "
                + "death_process_self_repair=3 death_process_self_repair_teleport=3 flamer=7 flamer_magic=7 gem_fire_resistance=2 gem_regen=3 "
                + "gem_speed=3 gem_strength=3 gem_swim_speed=2 laser=5 mace_emerald=6 minigun=7 repair_toolkit=3 spear_netherite=6 "
                + "sword_iron=6 teleporter=3 upgrade_diamond=6 upgrade_emerald=5 upgrade_iron=5 upgrade_netherite=6 upgrade_package=7 ",
                counts.toString());
        assertEquals(List.of("TYPE: WEAPON", "When in Golem's Weapon Slot:", " +90% attack damage", " +15% attack knockback",
                " No item speed penalty for the golem."), lines.get("axe_diamond"));
        assertEquals(List.of("TYPE: DEATH-MODULE", "Upon death, restores the golem if it is not on cooldown. Otherwise, the golem is "
                + "deactivated and teleported.", "When Cooldown ends, it can restore the golem once more. Otherwise, repairs deactivated Golem!"),
                lines.get("death_process_self_repair_teleport"));
        StringBuilder firsts = new StringBuilder();
        // The first line of each tooltip gives the item's type, or the opening sentence for items
        // that show no type line.
        for (String id : List.of("gem_regen", "minigun", "laser", "flamer", "flamer_magic", "upgrade_package", "repair_toolkit")) {
            firsts.append(lines.get(id).get(0)).append('|');
        }
        assertEquals("TYPE: GEM|TYPE: HEAVY-SPECIAL-WEAPON|TYPE: SPECIAL-WEAPON|TYPE: SPECIAL-WEAPON|TYPE: SPECIAL-WEAPON|"
                + "Turns a normal iron golem into an upgradable golem.|Restores deactivated Golem.|", firsts.toString());
    }
}
