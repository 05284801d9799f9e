/*
 * Draws the inventory screen for an LGGContainer and shows live stats for the container's entity.
 * Each hook fetches the entity again through m_6262_().getEntity() and skips its entity work when
 * that is null. m_7286_ draws the background, slot overlays and icon lambdas, then clears two
 * display flags on the entity. m_7027_ writes right-aligned health, armor and attack numbers.
 * m_7025_ shows hover texts for the stat rows and two slots. m_7861_ sets both flags back to true,
 * so the flag changes made while drawing last only while the screen is open.
 */
package quaroren.lategamegolems.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;

public class LGGScreen extends AbstractContainerScreen<LGGContainer> {

    /**
     * Besides the background, this sheet holds a strip of 16×16 slot overlays starting at row
     * f_97727_. m_7286_ uses that row as the v coordinate, so changing the height set in the
     * constructor moves the overlay lookup too.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("lategamegolems", "textures/gui/lgg_inventory.png");
    private static final ResourceLocation ICONS_TEXTURE =
            new ResourceLocation("textures/gui/icons.png");
    /**
     * Used twice: for the fourth stat-row icon and for each strength gem icon in the top-right
     * row.
     */
    private static final ResourceLocation DAMAGE_TEXTURE =
            new ResourceLocation("textures/mob_effect/strength.png");
    private static final ResourceLocation SPEED_TEXTURE =
            new ResourceLocation("textures/mob_effect/speed.png");
    private static final ResourceLocation FIRE_RES_TEXTURE =
            new ResourceLocation("textures/mob_effect/fire_resistance.png");
    private static final ResourceLocation SWIM_SPEED_TEXTURE =
            new ResourceLocation("textures/mob_effect/conduit_power.png");
    private static final ResourceLocation REGEN_TEXTURE =
            new ResourceLocation("textures/mob_effect/regeneration.png");

    /**
     * f_97727_ = 184 also serves as the centering height in every relX/relY calculation and as the
     * overlay strip row in m_7286_.
     */
    public LGGScreen(LGGContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        f_97727_ = 184;
        f_97731_ = 92;
    }

    @Override
    public void m_86412_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // m_7333_ runs first so everything the superclass draws lands on top of it. m_7025_ runs
        // last so its hover texts cover the finished frame.
        m_7333_(matrixStack);
        super.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
        m_7025_(matrixStack, mouseX, mouseY);
    }
    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        LGGEntity lggEntity = this.m_6262_().getEntity();
        if (lggEntity != null) {
            // Both values are halved before display, so 17 and 20 appear as "8.5/20" is wrong;
            // they appear as "8.5/10".
            float currentHealth = lggEntity.m_21223_()*0.5F;
            float currentMaxHealth = lggEntity.m_21233_()*0.5F;

            // "#.#" keeps at most one decimal and drops a trailing zero: 10.0 prints "10" and 4.25
            // prints "4.2" (the default HALF_EVEN rounding).
            DecimalFormat pattern = new DecimalFormat("#.#");

            Component healthNumber = Component.m_237115_(pattern.format(currentHealth) + "/" + pattern.format(currentMaxHealth));
            Component armorNumber = Component.m_237115_(pattern.format(lggEntity.m_21133_(Attributes.f_22284_)) + "/" + pattern.format(lggEntity.m_21133_(Attributes.f_22285_)));
            // The second value is scaled by 10 so small knockback values show as whole numbers:
            // 0.4 prints "4".
            Component attackNumber = Component.m_237115_(pattern.format(lggEntity.getEntityDamage()) + "/" + pattern.format(lggEntity.getEntityAttackKnockBack()*10.0F));
            // All three rows share the right edge x=154, about 13 px apart (32, 46, 59), which
            // roughly matches the 13 px stat-icon rows drawn in m_7286_.
            drawStringRightToLeft(pPoseStack, this.f_96547_, healthNumber, 154, 32, 15744090);
            drawStringRightToLeft(pPoseStack, this.f_96547_, armorNumber, 154, 46, 6612720);
            drawStringRightToLeft(pPoseStack, this.f_96547_, attackNumber, 154, 59, 15761930);
        }
        super.m_7027_(pPoseStack, pMouseX, pMouseY);
    }
    @Override
    protected void m_7025_(PoseStack pPoseStack, int pX, int pY) {
        // Same centering as m_7286_, so the hover boxes line up with the icons drawn there.
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        int relY = (this.f_96544_ - this.f_97727_) / 2;
        int yOffset = 18;
        int imgYPos = 13;

        LGGEntity lggEntity = this.m_6262_().getEntity();


        // The x range is strictly between relX+155 and relX+164. Each band is 13 px tall with open
        // ends: health covers relY+31 to relY+44, armor 44 to 57, damage 57 to 70. A cursor
        // exactly on a boundary such as relY+44 matches no band.
        if (pX > relX + 155 && pX < relX + 155 + 9 && pY > relY + yOffset + imgYPos && pY < relY + yOffset + imgYPos + imgYPos) {
            Component text = Component.m_237115_("HP/MAX HP");
            this.m_96602_(pPoseStack, text, pX, pY);
        }
        if (pX > relX + 155 && pX < relX + 155 + 9 && pY > relY + yOffset + imgYPos + imgYPos && pY < relY + yOffset + imgYPos + imgYPos + imgYPos) {
            Component text = Component.m_237115_("ARMOR/ARMOR TOUGHNESS");
            this.m_96602_(pPoseStack, text, pX, pY);
        }
        if (pX > relX + 155 && pX < relX + 155 + 9 && pY > relY + yOffset + imgYPos + imgYPos + imgYPos && pY < relY + yOffset + imgYPos + imgYPos + imgYPos + imgYPos) {
            Component text = Component.m_237115_("DAMAGE/KNOCKBACK");
            this.m_96602_(pPoseStack, text, pX, pY);
        }


        if (lggEntity != null) {
            // The 16×16 box at relX+8, relY+18 is the same spot where m_7286_ draws the
            // death-process overlay. The three item checks below each test the same slot
            // independently.
            if (pX >= relX + 8 && pX <= relX + 24 && pY >= relY + 18 && pY <= relY + 34) {
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())) {
                    DecimalFormat format = new DecimalFormat("#.#");
                    Component teleportPos = Component.m_237115_(lggEntity.getTeleportDimensionTitle() + ": X:" + format.format(lggEntity.getTeleportPos().m_123341_()) + " Y:" + format.format(lggEntity.getTeleportPos().m_123342_()) + " Z:" + format.format(lggEntity.getTeleportPos().m_123343_())).m_130940_(ChatFormatting.LIGHT_PURPLE);
                    // Drawn 18 px above the cursor. For the self-repair-teleport item further
                    // down, the position moves to 36 px above so the cooldown line fits beneath
                    // it.
                    this.m_96602_(pPoseStack, teleportPos, pX, pY-18);
                }
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) {
                    DecimalFormat format = new DecimalFormat("#.#");
                    Component teleportPos = Component.m_237115_(lggEntity.getTeleportDimensionTitle() + ": X:" + format.format(lggEntity.getTeleportPos().m_123341_()) + " Y:" + format.format(lggEntity.getTeleportPos().m_123342_()) + " Z:" + format.format(lggEntity.getTeleportPos().m_123343_())).m_130940_(ChatFormatting.LIGHT_PURPLE);
                    this.m_96602_(pPoseStack, teleportPos, pX, pY-36);

                    // cooldown ticks converted to seconds
                    float ticks = lggEntity.getSelfRepairCooldown() * 0.05f;
                    // Worked example: a cooldown of 1500 gives 75 seconds, so minutes = 1 and
                    // seconds = 15, shown as "1:15". A cooldown of 1 gives 0.05, which is nonzero,
                    // so it shows "Cooldown: 0:00" rather than the idle text.
                    int minutes = 0;
                    if (ticks != 0) {
                        minutes = (int) (ticks / 60);
                    }
                    // Float remainder, truncated toward zero: 75.9 gives 15. "%02d" then pads it
                    // to two digits, so 65 seconds shows "1:05".
                    int seconds = (int) (ticks % 60);

                    Component time = Component.m_237115_("Cooldown: " + minutes + ":" + String.format("%02d", seconds)).m_130940_(ChatFormatting.YELLOW);
                    // Only an exact zero counts as idle, and the timed line built above is then
                    // replaced.
                    if (ticks == 0) {
                        time = Component.m_237115_("Not on Cooldown").m_130940_(ChatFormatting.YELLOW);
                    }
                    this.m_96602_(pPoseStack, time, pX, pY-18);
                }
                // Same cooldown text as the teleport variant, but with no position line, so only
                // the 18 px offset is used.
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())) {
                    float ticks = lggEntity.getSelfRepairCooldown() * 0.05f;
                    int minutes = 0;
                    if (ticks != 0) {
                        minutes = (int) (ticks / 60);
                    }
                    int seconds = (int) (ticks % 60);

                    Component time = Component.m_237115_("Cooldown: " + minutes + ":" + String.format("%02d", seconds)).m_130940_(ChatFormatting.YELLOW);
                    if (ticks == 0) {
                        time = Component.m_237115_("Not on Cooldown").m_130940_(ChatFormatting.YELLOW);
                    }
                    this.m_96602_(pPoseStack, time, pX, pY-18);
                }
            }

            // The box at relX+8, relY+36 has no overlay in m_7286_. The owner line appears only
            // when an owner exists and the follower chip is in the AI chip slot; any other chip
            // shows nothing here.
            if (pX >= relX + 8 && pX <= relX + 24 && pY >= relY + 36 && pY <= relY + 52) {
                if (lggEntity.getOwner() != null && lggEntity.getItem(LGGEntity.SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
                    Component owner = Component.m_237115_("Current Owner: " + lggEntity.getOwner().m_5446_().getString()).m_130940_(ChatFormatting.DARK_GREEN);
                    this.m_96602_(pPoseStack, owner, pX, pY-18);
                }
            }
        }

        super.m_7025_(pPoseStack, pX, pY);
    }

    /**
     * The text width is measured so the string ends at x instead of starting there: with a width
     * of 30 and x = 154, drawing begins at 124. The same text is drawn a second time through
     * m_92744_ at 123.5, half a pixel further left, in the same color.
     */
    private void drawStringRightToLeft(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        FormattedCharSequence formattedcharsequence = text.m_7532_();
        font.m_92877_(poseStack, formattedcharsequence, x - font.m_92724_(formattedcharsequence), y, color);
        font.m_92744_(poseStack, formattedcharsequence, x - font.m_92724_(formattedcharsequence) - 0.5F, y, color);
    }

    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // Texture unit 0 must be bound to TEXTURE before the m_93228_ calls. The icon lambdas
        // rebind it because they run later with other textures.
        RenderSystem.m_157456_(0, TEXTURE);
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        int relY = (this.f_96544_ - this.f_97727_) / 2;

        int yOffset = 18;
        int imgYPos = 13;
        int imgXPos = 155;
        int size = 12;
        int sizeIcons = 14;

        // Copies the full f_97726_ × f_97727_ area from the sheet origin. This is why the overlays
        // live at v = f_97727_ and below.
        this.m_93228_(matrixStack, relX, relY, 0, 0, this.f_97726_, this.f_97727_);


        LGGEntity lggEntity = this.m_6262_().getEntity();
        if (lggEntity != null) {

            // Overlay u = 16 is used for death process, both special weapons and the weapon slot;
            // u = 0 is used only for the heavy weapon.
            if (lggEntity.hasDeathProcess()) {
                this.m_93228_(matrixStack, relX + 8, relY + 18, 16, this.f_97727_, 16, 16);
            }

            if (lggEntity.hasSpecialWeapon()) {
                this.m_93228_(matrixStack, relX + 8, relY + 54, 16, this.f_97727_, 16, 16);
            }


            if (lggEntity.hasSpecialWeapon2()) {
                this.m_93228_(matrixStack, relX + 8, relY + 72, 16, this.f_97727_, 16, 16);
            }
            // The heavy-weapon checks run after the special-weapon ones. At the same position (54
            // for value 1, 72 for value 2), the u = 0 overlay is drawn on top of any u = 16
            // overlay already there.
            if (lggEntity.hasHeavySpecialWeapon() == 1) {
                this.m_93228_(matrixStack, relX + 8, relY + 54, 0, this.f_97727_, 16, 16);
            }
            if (lggEntity.hasHeavySpecialWeapon() == 2) {
                this.m_93228_(matrixStack, relX + 8, relY + 72, 0, this.f_97727_, 16, 16);
            }
            if (lggEntity.hasWeapon()) {
                this.m_93228_(matrixStack, relX + 80, relY + 72, 16, this.f_97727_, 16, 16);
            }

            // f_169369_ is emptied on every frame before the m_169394_ calls register fresh
            // lambdas. Each lambda captures this frame's relX and relY, so the icons follow a
            // resized window.
            this.f_169369_.clear();
            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                // This lambda and the next share one position. The second source region (52,0) is
                // drawn over the first (16,0), each 9×9 texels scaled to 12×12.
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + yOffset, size, size, 16, 0, 9, 9, 256, 256);
            });
            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + yOffset, size, size, 52, 0, 9, 9, 256, 256);
            });

            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                // One 13 px row below the health icons, using source region (43,9).
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + imgYPos + yOffset, size, size, 43, 9, 9, 9, 256, 256);
            });

            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + imgYPos + imgYPos + yOffset, size, size, 0, 0, 18, 18, 18, 18);
            });

            // Starts at -1 so the first matching gem gets slot 0 at relX+154. Each later match
            // moves 14 px left: the second at relX+140, the third at relX+126.
            int iconNumb = -1;

            // Regen, speed and strength are checked per slot, so the same gem in both crystal
            // slots yields two icons. Swim speed and fire resistance are tested with ||, so they
            // yield at most one icon each.
            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_REGEN.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, REGEN_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }
            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_REGEN.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, REGEN_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SPEED.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, SPEED_TEXTURE);
                    // Speed icons use base x 153 instead of 154, so they sit one pixel further
                    // left than the other gems in the same slot.
                    m_93160_(pPoseStack, relX + 153 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }
            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SPEED.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, SPEED_TEXTURE);
                    m_93160_(pPoseStack, relX + 153 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get()) || lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, SWIM_SPEED_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get()) || lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, FIRE_RES_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            if (lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
                iconNumb = iconNumb + 1;
                int finalIconNumb = iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            // These stay false while the screen is open and are set back to true in m_7861_. Any
            // new flag changed here needs the same restore there.
            lggEntity.setDisplayName(false);
            lggEntity.setAnimateShoulderWeapon(false);

            // The entity goes to InventoryScreen.m_98850_ with a base point of (leftPos+52,
            // topPos+78) and a scale-like value of 19. The last two float arguments are the
            // mouse's offsets from points at x+52 and y+55, so they change as the cursor moves.
            InventoryScreen.m_98850_(this.f_97735_ + 52, this.f_97736_ + 78, 19, (float) (this.f_97735_ + 52) - mouseX, (float) (this.f_97736_ + 85 - 30) - mouseY, lggEntity);


        }

    }


    @Override
    public void m_7861_() {
        // The entity may be null here as in the drawing hooks. In that case nothing is restored
        // and only the superclass method runs.
        LGGEntity lggEntity = this.m_6262_().getEntity();
        if (lggEntity != null) {
            // This undoes the flags cleared on each draw, however the screen closes; skipping it
            // would leave them false.
            lggEntity.setDisplayName(true);
            lggEntity.setAnimateShoulderWeapon(true);
        }
        // Runs after the flags are restored, so the superclass always gets to run even when an
        // entity is present.
        super.m_7861_();
    }

}
