// Stand-in for the host's class net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    // The host's default panel: 176 by 166, inventory label 94 above the bottom.
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97731_ = f_97727_ - 94;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    protected final Inventory inventory;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.inventory = inventory;
    }

    // Centres the panel on the screen.
    @Override
    protected void init() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    // Background first, then the widgets, then the labels drawn relative to the panel.
    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        // No slots, slot highlights or carried item are drawn here, unlike the host.
        super.m_86412_(poseStack, mouseX, mouseY, partialTick);
        poseStack.m_85836_();
        poseStack.m_252880_(f_97735_, f_97736_, 0.0F);
        m_7027_(poseStack, mouseX, mouseY);
        poseStack.m_85849_();
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    // The title at the top left of the panel and the inventory's name above the player's slots, in
    // the host's dark grey label colour.
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        f_96547_.m_92877_(poseStack, title.m_7532_(), 8, 6, 4210752);
        f_96547_.m_92877_(poseStack, inventory.m_5446_().m_7532_(), 8, f_97731_, 4210752);
    }

    // No slot hovering is tracked, so there is no item tooltip to draw.
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
    }

    @Override
    public T m_6262_() {
        return f_97732_;
    }
}
