/*
 * Writes sound definitions for the mod's registered sound events. registerSounds adds one
 * definition per event. Each definition holds one streamed sound, whose name comes from that event
 * via m_11660_, so the event and its sound file share one identifier. The sixteen bullet fly-by
 * entries here line up with the sixteen cases that BulletEntity picks from at random. Each of
 * those needs a definition, or that variant has nothing to play.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinitionsProvider;

public class TutSoundProvider extends SoundDefinitionsProvider {

	/**
	 * Hands the output, mod id and file helper straight to Forge's provider, which writes and
	 * checks the definitions.
	 */
	protected TutSoundProvider(PackOutput output, String modId, ExistingFileHelper helper) {
		super(output, modId, helper);
	}

	/**
	 * Every add pairs a registry object with a definition. A new sound event needs its own line
	 * here to get a definitions entry.
	 */
	@Override
	public void registerSounds() {
		// stream() marks the sound to be streamed instead of loaded whole. All entries below use
		// the same setting.
		this.add(Registration.LGG_SOUND_LASER, definition().with(sound(Registration.LGG_SOUND_LASER.get().m_11660_()).stream()));
		this.add(Registration.LGG_SOUND_LASER_ECHO, definition().with(sound(Registration.LGG_SOUND_LASER_ECHO.get().m_11660_()).stream()));
		this.add(Registration.LGG_FIRE_SOUND, definition().with(sound(Registration.LGG_FIRE_SOUND.get().m_11660_()).stream()));
		this.add(Registration.LGG_MINIGUN_HIT_GROUND, definition().with(sound(Registration.LGG_MINIGUN_HIT_GROUND.get().m_11660_()).stream()));
		this.add(Registration.LGG_MINIGUN_SPIN, definition().with(sound(Registration.LGG_MINIGUN_SPIN.get().m_11660_()).stream()));
		// Variants 1 to 16 must all be present, because BulletEntity's switch can pick any of
		// them.
		this.add(Registration.LGG_BULLET_FLY_BY1, definition().with(sound(Registration.LGG_BULLET_FLY_BY1.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY2, definition().with(sound(Registration.LGG_BULLET_FLY_BY2.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY3, definition().with(sound(Registration.LGG_BULLET_FLY_BY3.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY4, definition().with(sound(Registration.LGG_BULLET_FLY_BY4.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY5, definition().with(sound(Registration.LGG_BULLET_FLY_BY5.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY6, definition().with(sound(Registration.LGG_BULLET_FLY_BY6.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY7, definition().with(sound(Registration.LGG_BULLET_FLY_BY7.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY8, definition().with(sound(Registration.LGG_BULLET_FLY_BY8.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY9, definition().with(sound(Registration.LGG_BULLET_FLY_BY9.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY10, definition().with(sound(Registration.LGG_BULLET_FLY_BY10.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY11, definition().with(sound(Registration.LGG_BULLET_FLY_BY11.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY12, definition().with(sound(Registration.LGG_BULLET_FLY_BY12.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY13, definition().with(sound(Registration.LGG_BULLET_FLY_BY13.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY14, definition().with(sound(Registration.LGG_BULLET_FLY_BY14.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY15, definition().with(sound(Registration.LGG_BULLET_FLY_BY15.get().m_11660_()).stream()));
		this.add(Registration.LGG_BULLET_FLY_BY16, definition().with(sound(Registration.LGG_BULLET_FLY_BY16.get().m_11660_()).stream()));
		// Registered after the fly-by set; the order of add calls only affects the order entries
		// are written in.
		this.add(Registration.LGG_MINIGUN_SHOT, definition().with(sound(Registration.LGG_MINIGUN_SHOT.get().m_11660_()).stream()));
	}
}
