/*
 * A client-only sound that follows one LGGEntity. Each tick it plays LGG_FIRE_SOUND at volume 6
 * from the entity's position while the entity's PLAY_FIRE_SOUND flag is true, and drops the volume
 * to 0 otherwise. It stops for good once the entity is removed, and it plays only while the
 * entity's m_20067_ check is false.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FlameSound extends AbstractTickableSoundInstance implements TickableSoundInstance {
    
    /**
     * Read on every tick for its flag, position and removal state.
     */
    protected final LGGEntity entity;
    
    public FlameSound(LGGEntity entity) {
        super(Registration.LGG_FIRE_SOUND.get(), entity.m_5720_(), SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        // Starts at volume 6, the same value used while PLAY_FIRE_SOUND is on.
        this.f_119573_ = 6.0F;
        this.f_119574_ = 1.0F;
    }
    
    @Override
    public void m_7788_() {
        //Set Volume here
        if(this.entity.m_20088_().m_135370_(LGGEntity.PLAY_FIRE_SOUND)) {
            this.f_119573_ = 6.0F;
            this.f_119575_ = (float)this.entity.m_20185_();
            this.f_119576_ = (float)this.entity.m_20186_();
            this.f_119577_ = (float)this.entity.m_20189_();
        } else {
            // Muting instead of stopping keeps the instance alive, so the sound returns when the
            // flag turns on again.
            this.f_119573_ = 0.0F;
        }
        //Stop the sound once the entity is removed
        if (this.entity.m_213877_()) this.m_119609_();
    }
    @Override
    public boolean m_7767_() {
        return !entity.m_20067_();
    }

}
