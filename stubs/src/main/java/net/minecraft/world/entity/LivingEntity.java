// Stand-in for the host's class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fluids.FluidType;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> handItems = new EnumMap<>(InteractionHand.class);
    private final CombatTracker combatTracker = new CombatTracker(this);
    private float health;
    private float lastHurt;
    private DamageSource lastDamageSource;
    protected boolean f_20890_;
    public int f_20919_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // A type needs attributes registered through EntityAttributeCreationEvent.
        AttributeSupplier supplier = EntityAttributeCreationEvent.getSupplier(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for " + type.m_20675_());
        }
        this.attributes = new AttributeMap(supplier);
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only attributes and health are written here, while Minecraft also saves effects, hurt
        // and death times and more.
        tag.m_128365_("Attributes", attributes.save());
        tag.m_128350_("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Attributes", 9)) {
            attributes.load(tag.m_128437_("Attributes", 10));
        }
        if (tag.m_128441_("Health")) {
            m_21153_(tag.m_128457_("Health"));
        }
    }

    // Targeting.
    public boolean m_6779_(LivingEntity target) {
        // Unlike Minecraft, peaceful difficulty and whether the target can be seen as an enemy are
        // not checked.
        return target.m_6084_();
    }

    public boolean m_21040_(LivingEntity target, TargetingConditions conditions) {
        return conditions.test(this, target);
    }

    public boolean m_6549_(EntityType<?> type) {
        return true;
    }

    // Attributes.
    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22146_(attribute).getValue();
    }

    public double m_21172_(Attribute attribute) {
        return attributes.m_22146_(attribute).getBaseValue();
    }

    // Health, clamped to [0, max health].
    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) {
            // Forge's LivingHealEvent is not posted here, so no handler can change or cancel the
            // heal.
            m_21153_(m_21223_() + amount);
        }
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    // Damage: within the invulnerable time only the part above the last hit is dealt.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, LivingAttackEvent and invulnerability to the source are not checked
        // here.
        if (f_19853_.f_46443_ || m_213877_() || m_21224_()) {
            return false;
        }
        if (source.m_19384_() && m_21023_(MobEffects.f_19607_)) {
            return false;
        }
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            m_6475_(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        lastHurt = amount;
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            m_147240_(0.4D, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) {
            SoundEvent sound = m_5592_();
            if (sound != null) {
                m_5496_(sound, 1.0F, 1.0F);
            }
            m_6667_(source);
        }
        lastDamageSource = source;
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        // Armor, absorption and Forge's hurt and damage events are not applied here, as they are
        // in Minecraft.
        m_21153_(m_21223_() - amount);
    }

    public DamageSource m_21225_() {
        return lastDamageSource;
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    // Knockback away from (x, z), with the strength a LivingKnockBackEvent handler leaves.
    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        AttributeInstance resistance = m_21051_(Attributes.f_22278_);
        double s = event.getStrength() * (1.0D - (resistance != null ? resistance.getValue() : 0.0D));
        if (s > 0.0D && (x != 0.0D || z != 0.0D)) {
            Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(s);
            Vec3 motion = m_20184_();
            // Minecraft halves the old horizontal motion and lifts an entity on the ground, while
            // this keeps the motion whole.
            m_20334_(motion.f_82479_ - push.f_82479_, motion.f_82480_, motion.f_82481_ - push.f_82481_);
        }
    }

    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            return;
        }
        // Minecraft also drops loot, gives kill credit and sets the dying pose, while here only
        // the flag is set.
        f_20890_ = true;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    // Effects.
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Minecraft checks whether the effect can apply and merges it with an existing one, while
        // this replaces it outright.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    protected void m_7285_(MobEffectInstance effect) {
    }

    // Hands.
    public ItemStack m_21120_(InteractionHand hand) {
        return handItems.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        handItems.put(hand, stack);
    }

    public void m_5618_(float yBodyRot) {
        this.f_20883_ = yBodyRot;
    }

    public float m_6080_() {
        return f_20885_;
    }

    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    // No world ray cast: an entity in the same level is seen.
    public boolean m_142582_(Entity entity) {
        return entity.f_19853_ == f_19853_;
    }

    // No friction or movement input: the motion is kept as it is.
    public Vec3 m_21074_(Vec3 offset, float scale) {
        return m_20184_();
    }

    protected void m_7324_(Entity entity) {
    }

    public boolean canDrownInFluidType(FluidType type) {
        return true;
    }

    // Tick: invulnerable time, death, effects, then aiStep.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) {
            --f_19802_;
        }
        if (m_21224_() && ++f_20919_ >= 20 && !f_19853_.f_46443_) {
            m_142687_(RemovalReason.KILLED);
        }
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            MobEffectInstance effect = it.next();
            if (!effect.tick()) {
                it.remove();
                m_7285_(effect);
            }
        }
        if (!m_213877_()) {
            m_8107_();
        }
    }

    // aiStep: the server step, then each live living thing whose box meets this one is pushed (m_7324_).
    public void m_8107_() {
        if (!f_19853_.f_46443_) {
            m_6140_();
        }
        for (LivingEntity other : f_19853_.m_45976_(LivingEntity.class, m_20191_())) {
            if (other != this && other.m_6084_()) {
                m_7324_(other);
            }
        }
    }

    protected void m_6140_() {
    }
}
