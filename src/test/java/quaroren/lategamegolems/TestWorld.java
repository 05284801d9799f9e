package quaroren.lategamegolems;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.Launcher;

/** The mod loaded through the launcher (client side, which runs the server too) and a fresh overworld. */
public final class TestWorld {
    public final ServerLevel level;

    public TestWorld() {
        try {
            Launcher.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Launcher.server.m_6846_().m_11314_().clear();
        level = new ServerLevel(Launcher.server, Level.f_46428_);
    }

    public <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public LGGEntity golem(double x, double y, double z) {
        return add(new LGGEntity(Registration.LGG_ENTITY.get(), level), x, y, z);
    }

    public ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = add(new ServerPlayer(level), x, y, z);
        Launcher.server.m_6846_().m_11314_().add(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Launcher.server.tick();
        }
    }
}
