// Stand-in for the host's class net.minecraft.world.entity.projectile.ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity implements ItemSupplier {
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    // Starts just below the shooter's eyes.
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        // The host's also sets the shooter as owner.
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
    }

    protected abstract Item m_7881_();

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(m_7881_());
    }

    // The hit is the host's part: whoever drives the world calls this with a hit result.
    protected void m_6532_(HitResult result) {
    }

    // Aims along the angles (degrees) with a random spread, adding the shooter's motion.
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double f = Math.PI / 180.0D;
        Vec3 dir = new Vec3(-Math.sin(yRot * f) * Math.cos(xRot * f), -Math.sin((xRot + zRot) * f),
                Math.cos(yRot * f) * Math.cos(xRot * f)).m_82541_();
        double spread = 0.0172275D * inaccuracy;
        Vec3 motion = dir.m_82520_(f_19796_.m_216328_(0.0D, spread), f_19796_.m_216328_(0.0D, spread),
                f_19796_.m_216328_(0.0D, spread)).m_82490_(velocity);
        Vec3 shooterMotion = shooter.m_20184_();
        m_20256_(motion.m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
        m_146922_(yRot);
        m_146926_(xRot);
    }

    // Moves by its velocity each tick.
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Unlike the host, no 0.99 drag or 0.03 gravity per tick.
        m_6478_(MoverType.SELF, m_20184_());
    }
}
