/*
 * Keeps a list of marked golems in the stack's tag under "LateGameGolems", each entry holding a
 * UUID under "LateGameGolem", and uses it to send active golems off with a thrown projectile. On
 * use, the server side looks up each UUID in every server level, drops entries that match neither
 * an active nor a deactivated golem, and launches an LGGThrowTeleport carrying the active golems
 * it found. Each inventory tick repeats the lookup only to set the "DisplayFoil" flag that the
 * foil check reads. The tooltip lists the marked golems by state, and none of these methods adds
 * entries to the list.
 */
package quaroren.lategamegolems.items;

import java.util.ArrayList;
import java.util.List;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public class TeleportatorItem extends Item {
    public TeleportatorItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        // The foil shows only when the tag exists, has "DisplayFoil", and that flag is true; a
        // missing tag or key gives false.
        CompoundTag compoundtag = pStack.m_41783_();
        if (compoundtag != null && compoundtag.m_128441_("DisplayFoil")) return compoundtag.m_128471_("DisplayFoil");
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // This call runs on every use, before any of the checks below, so even a use that finds
        // nothing still goes through it.
        pPlayer.m_36335_().m_41524_(this, 20);

        // The lookups need the running server from ServerLifecycleHooks; with no server, or with
        // no tag on the stack, the inherited behaviour runs.
        if (ServerLifecycleHooks.getCurrentServer() != null && itemstack.m_41782_()) {
            CompoundTag compoundtag = itemstack.m_41783_();
            // Type 9 requires the key to hold a list, and the 10 passed below asks for its
            // compound elements.
            if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
                ListTag listtag = compoundtag.m_128437_("LateGameGolems", 10);
                List<Entity> entityList = new ArrayList<>();
                ListTag removelist = new ListTag();
                //Everything on Server
                if (!level.m_5776_()) {
                    // An entry is kept if any server level holds a golem of either kind under its
                    // UUID. For example, with three entries, one active in one level, one
                    // deactivated in another and one found nowhere, only the third goes into
                    // removelist and entityList gets only the first.
                    for (int i = 0; i < listtag.size(); ++i) {
                        CompoundTag golemTag = listtag.m_128728_(i);
                        boolean removetag = true;
                        for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
                            Entity entity = levelCheck.m_8791_(golemTag.m_128342_("LateGameGolem"));
                            if (entity instanceof LGGEntityDeactive) removetag = false;
                            // Only active golems are collected for the projectile; deactivated
                            // ones keep their entry but are not sent.
                            if (entity instanceof LGGEntity lggEntity) {
                                entityList.add(lggEntity);
                                removetag = false;
                            }
                        }
                        if (removetag) removelist.add(golemTag);
                    }
                    // Stale entries are removed after the loop, so the indexes stay stable while
                    // iterating.
                    listtag.removeAll(removelist);
                    // A projectile is spawned only when at least one active golem was found; it is
                    // owned by the player and given the player's two rotation values.
                    if (!entityList.isEmpty()) {
                        LGGThrowTeleport enderPearl = new LGGThrowTeleport(level, pPlayer);
                        enderPearl.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 3.0F, 0.0F);
                        // The found golems are handed to the projectile before it is added to the
                        // level.
                        enderPearl.setEntityList(entityList);
                        level.m_7967_(enderPearl);
                    }
                }

                // On the client the list is never pruned, so this early return hits only a list
                // that was already empty; on the server it also covers the case where every entry
                // was just removed, and no sound plays.
                if (listtag.isEmpty()) return InteractionResultHolder.m_19098_(itemstack);

                //Sounds
                level.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                        SoundEvents.f_11857_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
                // The sound plays and this result is returned only when entries remain; the
                // result's flag is the level's client-side value.
                return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
            }
        }
        // Reached when there is no running server, no tag, or no "LateGameGolems" list.
        return super.m_7203_(level, pPlayer, pUsedHand);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level level, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, level, pEntity, pSlotId, pIsSelected);
        // Runs only on the server side, with a running server and a tagged stack.
        if (ServerLifecycleHooks.getCurrentServer() != null && !level.m_5776_() && pStack.m_41782_()) {
            CompoundTag compoundtag = pStack.m_41783_();
            if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
                // Unlike the use method, this prunes the list returned by m_6426_ rather than the
                // one read straight from the tag.
                ListTag listtag = compoundtag.m_128437_("LateGameGolems", 10).m_6426_();
                ListTag removelist = new ListTag();
                for (int i = 0; i < listtag.size(); ++i) {
                    CompoundTag golemTag = listtag.m_128728_(i);
                    boolean removetag = true;
                    for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
                        Entity entity = levelCheck.m_8791_(golemTag.m_128342_("LateGameGolem"));
                        // This is the same keep test as in the use method: either kind of golem
                        // keeps the entry.
                        if (entity instanceof LGGEntityDeactive || entity instanceof LGGEntity) removetag = false;
                    }
                    if (removetag) removelist.add(golemTag);
                }
                // The flag is reset first and set again only when an entry survived, so it follows
                // the latest lookup; an empty or all-missing list turns the foil off.
                compoundtag.m_128379_("DisplayFoil", false);
                listtag.removeAll(removelist);
                if (!listtag.isEmpty()) compoundtag.m_128379_("DisplayFoil", true);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The fixed usage lines come first, then the marked golems, and the inherited lines are
        // appended last.
        pTooltipComponents.add(Component.m_237115_("Crouch + Right-Click to mark the golem.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Right-Click to teleport the golem.").m_130940_(ChatFormatting.BLUE));
        pTooltipComponents.add(Component.m_237115_("Put in Craft to reset the item.").m_130940_(ChatFormatting.DARK_BLUE));
        List<LGGEntity> lggEntities = new ArrayList<>();
        List<LGGEntityDeactive> lggEntityDeactives = new ArrayList<>();

        // Without a running server in this process, both golem sections are left out.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            CompoundTag compoundtag = itemStack.m_41783_();
            if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
                ListTag listtag = compoundtag.m_128437_("LateGameGolems", 10);

                for (int i = 0; i < listtag.size(); ++i) {
                    CompoundTag golemTag = listtag.m_128728_(i);
                    // Each entry is searched in every level, so a golem is listed once for each
                    // level that returns it under that UUID.
                    for (ServerLevel levelCheck : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
                        Entity entity = levelCheck.m_8791_(golemTag.m_128342_("LateGameGolem"));
                        if (entity instanceof LGGEntity lggEntity) lggEntities.add(lggEntity);
                        if (entity instanceof LGGEntityDeactive entityDeactive) lggEntityDeactives.add(entityDeactive);
                    }
                }
            }
        }

        // Each section is printed only when it is non-empty, with every name indented by two
        // spaces.
        if (!lggEntities.isEmpty()) {
            pTooltipComponents.add(Component.m_237115_("Teleports: ").m_130940_(ChatFormatting.LIGHT_PURPLE));
            for (LGGEntity lggEntity : lggEntities)
                pTooltipComponents.add(Component.m_237115_("  " + lggEntity.m_7755_().getString()).m_130940_(ChatFormatting.AQUA));
        }
        if (!lggEntityDeactives.isEmpty()) {
            pTooltipComponents.add(Component.m_237115_("Can't Teleport Deactivated: ").m_130940_(ChatFormatting.RED));
            for (LGGEntityDeactive lggEntityDeactive : lggEntityDeactives)
                pTooltipComponents.add(Component.m_237115_("  " + lggEntityDeactive.m_7755_().getString()).m_130940_(ChatFormatting.GRAY));
        }
        super.m_7373_(itemStack, level, pTooltipComponents, pIsAdvanced);
    }

}
