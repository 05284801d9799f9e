/*
 * Client-only sound that is tied to one LGGEntity and driven by that entity's synced
 * PLAY_MINIGUN_FIRE_SOUND flag. Each tick it either sets f_119573_ to 6.0 and copies the golem's
 * coordinates, or drops f_119573_ to 0. It stops for good once the golem reports m_213877_, and it
 * plays nothing while m_20067_ is true.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MinigunShotSound extends AbstractTickableSoundInstance {

    protected final LGGEntity entity;

    public MinigunShotSound(LGGEntity entity) {
        super(Registration.LGG_MINIGUN_SHOT.get(), entity.m_5720_(), SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        f_119573_ = 6.0F;
        f_119574_ = 1.0F;
    }

    @Override
    public void m_7788_() {
        // A cleared flag only sets the level to 0 and does not stop the instance, so the same
        // instance picks up again as soon as the flag returns.
        if (entity.m_20088_().m_135370_(LGGEntity.PLAY_MINIGUN_FIRE_SOUND)) {
            f_119573_ = 6.0F;
            f_119575_ = (float) entity.m_20185_();
            f_119576_ = (float) entity.m_20186_();
            f_119577_ = (float) entity.m_20189_();
        }
        else f_119573_ = 0.0F;
        if (entity.m_213877_()) {
            this.m_119609_();
        }
    }

    @Override
    public boolean m_7767_() {
        return !entity.m_20067_();
    }
}
