/*
 * Client-only sound that follows one LGGEntity and is keyed to its PLAY_MINIGUN_SOUND flag, not
 * the fire flag. Each tick it either holds f_119573_ at 1.0 and copies the golem's coordinates, or
 * sets it to 0. It ends once the golem reports m_213877_ and plays nothing while m_20067_ is true.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MinigunSpinSound extends AbstractTickableSoundInstance {

    protected final LGGEntity entity;

    public MinigunSpinSound(LGGEntity entity) {
        super(Registration.LGG_MINIGUN_SPIN.get(), entity.m_5720_(), SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        f_119573_ = 1.0F;
        f_119574_ = 1.0F;
    }

    @Override
    public void m_7788_() {
        // Turning the flag off only sets the level to 0, so one instance can cover many spin-ups
        // and spin-downs.
        if (entity.m_20088_().m_135370_(LGGEntity.PLAY_MINIGUN_SOUND)) {
            f_119573_ = 1.0F;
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
